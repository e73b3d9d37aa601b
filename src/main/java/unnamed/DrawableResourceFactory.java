/*
 * Wraps a bitmap resource as a BitmapDrawable resource; size and recycling are passed through to
 * the bitmap resource.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Wraps a bitmap resource as a {@link BitmapDrawable} resource, made when first asked for. */
public final class DrawableResourceFactory implements Resource<BitmapDrawable> {
    public final Resources resources;
    public final Resource<Bitmap> bitmapResource;

    public DrawableResourceFactory(@NonNull Resources resources, @NonNull Resource<Bitmap> bitmapResource) {
        this.resources = resources;
        this.bitmapResource = bitmapResource;
    }

    @Nullable
    public static Resource<BitmapDrawable> obtain(@NonNull Resources resources, @Nullable Resource<Bitmap> bitmapResource) {
        // Null in gives null out, so a failed bitmap decode passes straight through.
        return bitmapResource == null ? null : new DrawableResourceFactory(resources, bitmapResource);
    }

    @NonNull
    @Override
    public Class<BitmapDrawable> getResourceClass() {
        return BitmapDrawable.class;
    }

    @NonNull
    @Override
    public BitmapDrawable get() {
        // Makes a new BitmapDrawable on every call; all of them share the one bitmap and use the
        // densities from resources.
        return new BitmapDrawable(resources, bitmapResource.get());
    }

    @Override
    public int getSize() {
        // The size is the bitmap's, since the drawable wrapper holds no pixels of its own.
        return bitmapResource.getSize();
    }

    @Override
    public void recycle() {
        // Releases the wrapped bitmap resource, so drawables made by get must not be drawn
        // afterwards.
        bitmapResource.recycle();
    }
}
