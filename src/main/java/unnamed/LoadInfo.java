/*
 * Holds an immutable record of one data load: its id, the DataSpec it was made from, the resolved
 * Uri, the response headers, the realtime clock at the event, the load duration and the bytes
 * loaded. nextId hands out ids from one counter shared by the whole process. The three-argument
 * constructor describes a load that has just started, using the spec's own Uri, no headers, and
 * zero duration and bytes.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSpec;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class LoadInfo {

    /**
     * Starts at 0; getAndIncrement returns the value before adding one, so the first id is 0 and
     * concurrent callers never get the same id.
     */
    public static final AtomicLong idCounter = new AtomicLong();

    public final long loadId;

    public final DataSpec dataSpec;

    public final Uri uri;

    public final Map<String, List<String>> responseHeaders;

    public final long elapsedRealtimeMs;

    public final long loadDurationMs;

    public final long bytesLoaded;

    /**
     * For the start of a load: the URI comes from dataSpec.uri, and headers, duration and bytes
     * are left empty or zero.
     */
    public LoadInfo(long loadId, DataSpec dataSpec, long elapsedRealtimeMs) {
        this(
                loadId,
                dataSpec,
                dataSpec.uri,
                Collections.emptyMap(),
                /* elapsedRealtimeMs= */ elapsedRealtimeMs,
                /* loadDurationMs= */ 0,
                /* bytesLoaded= */ 0);
    }

    public static long nextId() {
        return idCounter.getAndIncrement();
    }

    /**
     * The header map is stored as the same reference it was given, so later changes by the caller
     * stay visible here.
     */
    public LoadInfo(
            long loadId,
            DataSpec dataSpec,
            Uri uri,
            Map<String, List<String>> responseHeaders,
            long elapsedRealtimeMs,
            long loadDurationMs,
            long bytesLoaded) {
        this.loadId = loadId;
        this.dataSpec = dataSpec;
        this.uri = uri;
        this.responseHeaders = responseHeaders;
        this.elapsedRealtimeMs = elapsedRealtimeMs;
        this.loadDurationMs = loadDurationMs;
        this.bytesLoaded = bytesLoaded;
    }
}
