/*
 * Wraps a Bitmap as a Resource that reports the bitmap's allocated size; the owned flag decides
 * whether recycle may release the bitmap at all.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

/** A bitmap resource; recycling gives the bitmap back to its pool, or recycles it when it has none. */
public final class PooledBitmapResource implements Resource<Bitmap> {
    public final Bitmap bitmap;
    @Nullable public final BitmapPool pool;
    /**
     * False when the bitmap belongs elsewhere; recycle then leaves it untouched.
     */
    public final boolean owned;

    public PooledBitmapResource(@NonNull Bitmap bitmap, @Nullable BitmapPool pool, boolean owned) {
        this.bitmap = bitmap;
        this.pool = pool;
        this.owned = owned;
    }

    @NonNull
    @Override
    public Class<Bitmap> getResourceClass() {
        return Bitmap.class;
    }

    @NonNull
    @Override
    public Bitmap get() {
        return bitmap;
    }

    @Override
    public int getSize() {
        // The allocation can be larger than width times height times bytes per pixel when the
        // bitmap reuses a larger pooled one.
        return bitmap.getAllocationByteCount();
    }

    @Override
    public void recycle() {
        if (!owned) {
            return;
        }
        if (pool != null) {
            // A bitmap put into the pool can be handed out again for reuse; without a pool the
            // pixels are freed and the bitmap must not be drawn afterwards.
            pool.put(bitmap);
        } else {
            bitmap.recycle();
        }
    }
}
