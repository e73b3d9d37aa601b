/*
 * Decodes with the platform ImageDecoder, which exists from Android P on, and wraps the bitmap in
 * a PooledBitmapResource.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.io.IOException;

/** Decodes an {@link ImageDecoder.Source} to a bitmap, scaled to the requested size when one is given. */
@RequiresApi(api = Build.VERSION_CODES.P)
public final class BitmapSourceDecoder {

    public Resource<Bitmap> decode(@NonNull ImageDecoder.Source source, int width, int height,
            @NonNull DecodeOptions options) throws IOException {
        Bitmap bitmap = ImageDecoder.decodeBitmap(source, (decoder, info, src) -> {
            // A target size is set only when width and height are both positive; otherwise the
            // image decodes at full size.
            if (width > 0 && height > 0) {
                decoder.setTargetSize(width, height);
            }
        });
        return new PooledBitmapResource(bitmap, null, true);
    }
}
