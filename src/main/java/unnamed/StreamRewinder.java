/*
 * Wraps an InputStream for Glide in a pooled RecyclableBufferedInputStream that is marked as soon
 * as it is built, so a reader can consume the start of the data, call rewindAndGet to go back and
 * read it again. The Factory creates one rewinder per stream and shares its single ArrayPool, and
 * cleanup hands the buffer back to that pool.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.data.DataRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;

public final class StreamRewinder implements DataRewinder<InputStream> {
    public final RecyclableBufferedInputStream stream;

    public static final class Factory implements DataRewinder.Factory<InputStream> {
        public final ArrayPool byteArrayPool;

        public Factory(ArrayPool byteArrayPool) {
            this.byteArrayPool = byteArrayPool;
        }

        @Override
        @NonNull
        public DataRewinder<InputStream> build(InputStream data) {
            StreamRewinder streamRewinder;

            streamRewinder = new StreamRewinder(data, byteArrayPool);
            return streamRewinder;
        }

        @Override
        @NonNull
        public Class<InputStream> getDataClass() {
            Class<InputStream> cls;

            cls = InputStream.class;
            return cls;
        }
    }

    public StreamRewinder(InputStream is, ArrayPool byteArrayPool) {
        RecyclableBufferedInputStream recyclableBufferedInputStream;

        recyclableBufferedInputStream = new RecyclableBufferedInputStream(is, byteArrayPool);
        this.stream = recyclableBufferedInputStream;
        // allow rewinding within the first 5 MB
        recyclableBufferedInputStream.mark(5242880);
    }

    /**
     * Resets to the mark set in the constructor and returns the same stream object, not a new one;
     * reset can throw IOException once reading has gone past the mark limit.
     */
    @Override
    @NonNull
    public InputStream rewindAndGet() throws IOException {
        RecyclableBufferedInputStream recyclableBufferedInputStream;

        recyclableBufferedInputStream = this.stream;
        recyclableBufferedInputStream.reset();
        return recyclableBufferedInputStream;
    }

    /**
     * Gives the stream's buffer back to the ArrayPool passed in at construction.
     */
    @Override
    public void cleanup() {
        this.stream.release();
    }
}
