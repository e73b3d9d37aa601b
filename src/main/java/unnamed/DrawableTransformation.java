/*
 * Adapts a Bitmap transformation so Glide can apply it to Drawables. transform draws the drawable
 * into a bitmap taken from Glide's pool, runs the wrapped transformation, and wraps any new bitmap
 * back into a drawable resource. Equality, hashing and the disk-cache key all delegate to the
 * wrapped transformation. As a result, two instances that differ only in required compare equal
 * and share cache entries.
 */
package unnamed;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public class DrawableTransformation implements ImageTransformation<Drawable> {
    public final ImageTransformation<Bitmap> bitmapTransformation;
    /**
     * When true, a drawable that cannot be turned into a bitmap raises an exception instead of
     * passing through unchanged.
     */
    public final boolean required;
    public DrawableTransformation(ImageTransformation<Bitmap> bitmapTransformation,
                                  boolean required) {
        this.bitmapTransformation = bitmapTransformation;
        this.required = required;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof DrawableTransformation) {
            DrawableTransformation other = (DrawableTransformation) o;
            return bitmapTransformation.equals(other.bitmapTransformation);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return bitmapTransformation.hashCode();
    }



    @NonNull
    @Override
    public Resource<Drawable> transform(@NonNull Context context, @NonNull Resource<Drawable> resource, int outWidth, int outHeight) {
        BitmapPool bitmapPool = Glide.get(context).getBitmapPool();
        Drawable drawable = resource.get();
        Resource<Bitmap> bitmapResource = DrawableBitmapConverter.convert(
                bitmapPool, drawable, outWidth, outHeight);
        if (bitmapResource != null) {
            Resource<Bitmap> transformed = bitmapTransformation.transform(context, bitmapResource, outWidth, outHeight);
            // If the wrapped transformation handed back the same bitmap resource, the intermediate
            // bitmap is recycled and the untouched drawable resource is returned.
            if (!transformed.equals(bitmapResource)) {
                return toDrawableResource(context, transformed);
            }
            transformed.recycle();
            return resource;
        }
        // Reached only when the converter returned null for this drawable.
        if (required) {
            throw new IllegalArgumentException("Unable to convert " + drawable + " to a Bitmap");
        }
        return resource;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        bitmapTransformation.updateDiskCacheKey(messageDigest);
    }

    /**
     * The cast through raw Resource is unchecked and compiles whatever resource type the factory
     * returns.
     */
    public final Resource<Drawable> toDrawableResource(Context context, Resource<Bitmap> bitmapResource) {
        return (Resource<Drawable>) (Resource) DrawableResourceFactory.obtain(context.getResources(), bitmapResource);
    }

    /**
     * Returns this same instance under a BitmapDrawable type; the unchecked cast works because
     * every BitmapDrawable is a Drawable.
     */
    public ImageTransformation<BitmapDrawable> asBitmapDrawable() {
        return (ImageTransformation<BitmapDrawable>) (ImageTransformation) this;
    }
}
