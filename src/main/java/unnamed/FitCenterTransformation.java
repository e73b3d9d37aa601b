/*
 * Glide bitmap transformation that scales an image to fit inside the requested size, reusing
 * bitmaps from the pool, with one cache identity shared by every instance.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public class FitCenterTransformation extends BaseTransformation {



    public static final byte[] ID_BYTES =
            "com.bumptech.glide.load.resource.bitmap.FitCenter".getBytes(CacheKey.CHARSET);

    /**
     * Every instance counts as equal, so hashCode returns one constant and the disk cache key
     * depends only on ID_BYTES.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof FitCenterTransformation;
    }



    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {

        return TransformationUtils.fitCenter(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }


    @Override
    public int hashCode() {
        return 1572326941;
    }
}
