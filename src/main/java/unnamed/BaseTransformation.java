/*
 * Subclasses implement transform to return a bitmap of outWidth by outHeight, taking any new
 * bitmaps from the given pool.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

/** A bitmap transformation: turns a bitmap into one of the wanted size, taking bitmaps from the pool. */
public abstract class BaseTransformation implements Key {

    public abstract Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight);
}
