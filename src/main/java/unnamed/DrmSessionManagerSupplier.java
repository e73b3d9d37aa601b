package unnamed;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DrmSessionManager;

/** A source of {@link DrmSessionManager} instances for {@link MediaItem}s. */
public interface DrmSessionManagerSupplier {

    /** Returns the {@link DrmSessionManager} to use for the DRM configuration of the given item. */
    DrmSessionManager getDrmSessionManager(MediaItem mediaItem);
}
