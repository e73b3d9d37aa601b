/*
 * Decodes a ByteBuffer into a Bitmap resource on Android P and later. It wraps the buffer as an
 * ImageDecoder source and delegates the decoding to a BitmapSourceDecoder.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.io.IOException;
import java.nio.ByteBuffer;

@RequiresApi(api = Build.VERSION_CODES.P)
public final class ByteBufferBitmapDecoder implements ResourceDecoder<ByteBuffer, Bitmap> {

  public final BitmapSourceDecoder bitmapDecoder = new BitmapSourceDecoder();

  @Override
  public boolean handles(@NonNull ByteBuffer source, @NonNull DecodeOptions options)
      throws IOException {
    // Accepts every buffer without inspecting its contents.
    return true;
  }

  @Nullable
  @Override
  public Resource<Bitmap> decode(@NonNull ByteBuffer source, int width, int height,
      @NonNull DecodeOptions options) throws IOException {
    // createSource only wraps the buffer; width, height and options pass unchanged to the
    // delegate.
    ImageDecoder.Source imageSource = ImageDecoder.createSource(source);
    return bitmapDecoder.decode(imageSource, width, height, options);
  }
}
