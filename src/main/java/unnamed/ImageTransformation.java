/*
 * transform returns a resource for the requested output size; updateDiskCacheKey should write
 * every setting that affects that output, so differing transformations get different cache
 * entries.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

/** Transforms a loaded image resource; its identity goes into the disk cache key. */
public interface ImageTransformation<T> {
    @NonNull
    Resource<T> transform(@NonNull Context context, @NonNull Resource<T> resource, int outWidth, int outHeight);

    void updateDiskCacheKey(@NonNull MessageDigest messageDigest);
}
