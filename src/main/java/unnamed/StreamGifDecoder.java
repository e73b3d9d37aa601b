/*
 * Adapts Glide GIF decoding to InputStream sources. handles sniffs the stream header with the
 * configured parsers and accepts only GIFs when animation is not disabled; decode then reads the
 * whole stream into memory and passes it, wrapped as a ByteBuffer, to the supplied ByteBuffer
 * decoder, which does the actual work.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Decodes {@link GifDrawable}s from {@link InputStream}s by reading the stream fully and
 * handing the bytes to a {@link ByteBuffer} decoder.
 */
public class StreamGifDecoder implements ResourceDecoder<InputStream, GifDrawable> {
  private static final String TAG = "StreamGifDecoder";

  public final List<ImageHeaderParser> parsers;
  public final ResourceDecoder<ByteBuffer, GifDrawable> byteBufferDecoder;
  public final ArrayPool arrayPool;

  public StreamGifDecoder(
      List<ImageHeaderParser> parsers,
      ResourceDecoder<ByteBuffer, GifDrawable> byteBufferDecoder,
      ArrayPool arrayPool) {
    this.parsers = parsers;
    this.byteBufferDecoder = byteBufferDecoder;
    this.arrayPool = arrayPool;
  }

  @Override
  public boolean handles(
      @NonNull InputStream source,
      @NonNull Options options) throws IOException {
    // With animation disabled this decoder declines, leaving the stream to other decoders.
    if (options.get(GifOptions.DISABLE_ANIMATION)) {
      return false;
    }
    // Header detection reads from the stream, borrowing buffers from the array pool.
    ImageHeaderParser.ImageType type = ImageHeaderParserUtils.getType(parsers, source, arrayPool);
    return type == ImageHeaderParser.ImageType.GIF;
  }

  @Override
  public Resource<GifDrawable> decode(
      @NonNull InputStream source,
      int targetWidth,
      int targetHeight,
      @NonNull Options options) throws IOException {
    byte[] data = readBytes(source);
    // A read failure yields null, meaning no resource is produced.
    if (data == null) {
      return null;
    }
    return byteBufferDecoder.decode(ByteBuffer.wrap(data), targetWidth, targetHeight, options);
  }

  public static byte[] readBytes(InputStream is) {
    // Both buffers start at 16 KiB; the output buffer grows as needed, so any stream length fits,
    // memory permitting.
    ByteArrayOutputStream buffer = new ByteArrayOutputStream(1024 * 16);
    byte[] bytes = new byte[1024 * 16];
    try {
      int len;
      while ((len = is.read(bytes)) != -1) {
        buffer.write(bytes, 0, len);
      }
      buffer.flush();
      return buffer.toByteArray();
    } catch (IOException e) {
      // The IOException is swallowed and null returned; this line only queries the log level.
      Log.isLoggable(TAG, Log.WARN);
      return null;
    }
  }
}
