/*
 * Decodes a Glide InputStream into a Bitmap resource by wrapping it in buffering and
 * exception-capturing layers and passing it to a Downsampler. decode builds the chain
 * RecyclableBufferedInputStream, ExceptionCatchingInputStream, MarkEnforcingInputStream, and hands
 * over a BitmapReadyCallback that shares the first two layers. The layers decode obtained are
 * released in a finally block. handles defers entirely to the Downsampler.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.util.ExceptionCatchingInputStream;
import com.bumptech.glide.util.MarkEnforcingInputStream;

import java.io.IOException;
import java.io.InputStream;

/**
 * An {@link ResourceDecoder} for {@link InputStream InputStreams} that converts the stream to a
 * {@link Bitmap} using {@link Downsampler}.
 */
public class StreamBitmapDecoder implements ResourceDecoder<InputStream, Bitmap> {
    public final Downsampler downsampler;
    public final ArrayPool byteArrayPool;

    public StreamBitmapDecoder(Downsampler downsampler, ArrayPool byteArrayPool) {
        this.downsampler = downsampler;
        this.byteArrayPool = byteArrayPool;
    }

    @Override
    public Resource<Bitmap> decode(@NonNull InputStream source, int width, int height,
                                   @NonNull Options options)
            throws IOException {
        final RecyclableBufferedInputStream bufferedStream;
        final boolean ownsBufferedStream;
        // A stream that is already a RecyclableBufferedInputStream is reused and left for its
        // owner to release; otherwise a new one is created over a buffer from byteArrayPool and
        // released here.
        if (source instanceof RecyclableBufferedInputStream) {
            bufferedStream = (RecyclableBufferedInputStream) source;
            ownsBufferedStream = false;
        } else {
            bufferedStream = new RecyclableBufferedInputStream(source, byteArrayPool);
            ownsBufferedStream = true;
        }

        // Use to retrieve exceptions thrown while reading.
        final ExceptionCatchingInputStream exceptionStream =
                ExceptionCatchingInputStream.obtain(bufferedStream);

        // Use to read data.
        final MarkEnforcingInputStream streamReader = new MarkEnforcingInputStream(exceptionStream);

        // The callback must see the same buffered and exception streams the downsampler reads
        // through, so that its read errors and mark limits belong to the stream actually decoded.
        final BitmapReadyCallback bitmapReadyCallback =
                new BitmapReadyCallback(bufferedStream, exceptionStream);
        try {
            return downsampler.decode(streamReader, width, height, options, bitmapReadyCallback);
        } finally {
            exceptionStream.release();
            if (ownsBufferedStream) {
                bufferedStream.release();
            }
        }
    }

    @Override
    public boolean handles(@NonNull InputStream source, @NonNull Options options) {
        return downsampler.handles(source);
    }

    /**
     * Downsampler hooks that fix the buffered stream's mark limit once bounds are read and turn a
     * swallowed read error into a failure after decoding.
     */
    public static class BitmapReadyCallback implements Downsampler.DecodeCallbacks {
        public final RecyclableBufferedInputStream stream;
        public final ExceptionCatchingInputStream exceptionHolder;

        public BitmapReadyCallback(RecyclableBufferedInputStream stream, ExceptionCatchingInputStream
                exceptionStream) {
            this.stream = stream;
            this.exceptionHolder = exceptionStream;
        }

        @Override
        public void onDecodeComplete(BitmapPool bitmapPool, Bitmap downsampled)
                throws IOException {
            // ExceptionCatchingInputStream hides read errors from the decoder, so a truncated
            // stream can still yield a bitmap; here the stored IOException is rethrown, and any
            // bitmap produced is first returned to the pool so it is not lost.
            IOException e = exceptionHolder.getException();
            if (e != null) {
                if (downsampled != null) {
                    bitmapPool.put(downsampled);
                }
                throw e;
            }
        }

        @Override
        public void onObtainBounds() {
            // Called once the image bounds have been read, before the full decode reads further
            // into the buffered stream.
            stream.fixMarkLimit();
        }
    }
}
