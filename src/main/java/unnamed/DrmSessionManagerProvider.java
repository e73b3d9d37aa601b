/*
 * Gives each MediaItem a DrmSessionManager for its DRM configuration. Items without DRM, or
 * devices below API 18, get DrmSessionManager.DUMMY. Otherwise one manager is cached together with
 * the configuration it was built from, and a new one is built only when an unequal configuration
 * arrives. Both cached fields are read and written only while holding lock.
 */
package unnamed;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.Util;
import com.google.common.primitives.Ints;

import java.util.Map;

/** Supplies a {@link DrmSessionManager} for the DRM configuration of a {@link MediaItem}. */
public final class DrmSessionManagerProvider implements DrmSessionManagerSupplier {

    /**
     * Read only when a manager is built, so changing it affects only managers created afterwards;
     * it is ignored when httpDataSourceFactory is set.
     */
    @Nullable public String userAgent;
    @Nullable public HttpDataSource.Factory httpDataSourceFactory;

    public final Object lock = new Object();

    @GuardedBy("lock")
    public MediaItem.DrmConfiguration lastDrmInitData;
    @GuardedBy("lock")
    public DrmSessionManager drmSessionManager;

    @Override
    public DrmSessionManager getDrmSessionManager(MediaItem mediaItem) {
        Assertions2.checkNotNull(mediaItem.playbackProperties);
        @Nullable MediaItem.DrmConfiguration drmConfiguration = mediaItem.playbackProperties.drmConfiguration;
        if (drmConfiguration == null || Util.SDK_INT < 18) {
            return DrmSessionManager.DUMMY;
        }
        synchronized (lock) {
            // Util.areEqual compares by equals and treats two nulls as equal; alternating between
            // two configurations rebuilds the manager on every switch.
            if (!Util.areEqual(drmConfiguration, lastDrmInitData)) {
                lastDrmInitData = drmConfiguration;
                drmSessionManager = createDrmSessionManager(drmConfiguration);
            }
            return Assertions2.checkNotNull(drmSessionManager);
        }
    }

    @RequiresApi(18)
    public DrmSessionManager createDrmSessionManager(MediaItem.DrmConfiguration drmConfiguration)  {
        HttpDataSource.Factory dataSourceFactory =
                this.httpDataSourceFactory != null ? this.httpDataSourceFactory : new DefaultHttpDataSource.Factory().setUserAgent(userAgent);
        // A null licenseUri is passed on as null, and each request header is copied onto the
        // callback as a key request property.
        HttpMediaDrmCallback httpDrmCallback = new HttpMediaDrmCallback(drmConfiguration.licenseUri == null ? null : drmConfiguration.licenseUri.toString(), drmConfiguration.forceDefaultLicenseUri, dataSourceFactory);
        for (Map.Entry<String, String> entry : drmConfiguration.requestHeaders.entrySet()) {
            httpDrmCallback.setKeyRequestProperty(entry.getKey(), entry.getValue());
        }
        DefaultDrmSessionManager drmSessionManager =
                new DefaultDrmSessionManager.Builder().setUuidAndExoMediaDrmProvider(drmConfiguration.uuid, FrameworkMediaDrm.DEFAULT_PROVIDER).setMultiSession(drmConfiguration.multiSession).setPlayClearSamplesWithoutKeys(drmConfiguration.playClearContentWithoutKey).setUseDrmSessionsForClearContent(Ints.toArray(drmConfiguration.sessionForClearTypes)).build(httpDrmCallback);
        // Mode 0 is DefaultDrmSessionManager's playback mode, and the configuration's key set id,
        // if any, is handed to it for offline keys.
        drmSessionManager.setMode(0, drmConfiguration.getKeySetId());
        return drmSessionManager;
    }
}
