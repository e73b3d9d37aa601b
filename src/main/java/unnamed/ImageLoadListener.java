package unnamed;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

/** Told when an image request fails or its resource is ready; returning true means the call was handled. */
public interface ImageLoadListener<R> {

    boolean onLoadFailed(@Nullable GlideException e, Object model, ImageTarget target, boolean isFirstResource);

    boolean onResourceReady(R resource, Object model, ImageTarget target, DataSource dataSource, boolean isFirstResource);
}
