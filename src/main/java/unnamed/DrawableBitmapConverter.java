/*
 * Gets a bitmap resource from a drawable. A BitmapDrawable's own bitmap is wrapped as is; any
 * other drawable is drawn into a bitmap taken from the Glide pool.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

/** Gets a bitmap out of a drawable: its own bitmap, or the drawable drawn into a pooled one. */
public final class DrawableBitmapConverter {
    private DrawableBitmapConverter() {}

    @Nullable
    public static Resource<Bitmap> convert(BitmapPool bitmapPool, Drawable drawable, int width, int height) {
        // getCurrent resolves container drawables to the one being shown.
        drawable = drawable.getCurrent();
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            // The drawable's own bitmap is not ours to give back to the pool.
            return new PooledBitmapResource(((BitmapDrawable) drawable).getBitmap(), bitmapPool, false);
        }
        // A size of zero or less falls back to the intrinsic size, so width 0 with an intrinsic
        // width of 48 gives 48. Drawables whose intrinsic size is -1, such as colours, return null
        // unless both sizes are given.
        int targetWidth = width > 0 ? width : drawable.getIntrinsicWidth();
        int targetHeight = height > 0 ? height : drawable.getIntrinsicHeight();
        if (targetWidth <= 0 || targetHeight <= 0) {
            return null;
        }
        Bitmap bitmap = bitmapPool.get(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, targetWidth, targetHeight);
        drawable.draw(canvas);
        // Detaches the canvas from the bitmap once drawing is done.
        canvas.setBitmap(null);
        // true lets recycle return this pooled bitmap to the pool.
        return new PooledBitmapResource(bitmap, bitmapPool, true);
    }
}
