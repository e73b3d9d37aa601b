package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.util.Preconditions;

import java.util.Collections;
import java.util.List;

/**
 * Turns a model into a {@link LoadEntry} describing how its data of type {@code Data} is fetched.
 *
 * @param <Model> The type of the model object.
 * @param <Data> The data type produced by the {@link DataFetcher}.
 */
public interface ModelSourceLoader<Model, Data> {

    class LoadEntry<Data> {
        public final CacheKey sourceKey;

        public final List<CacheKey> alternateKeys;

        public final DataFetcher<Data> fetcher;

        public LoadEntry(@NonNull CacheKey sourceKey, @NonNull DataFetcher<Data> fetcher) {
            this(sourceKey, Collections.<CacheKey>emptyList(), fetcher);
        }

        public LoadEntry(@NonNull CacheKey sourceKey, @NonNull List<CacheKey> alternateKeys,
                        @NonNull DataFetcher<Data> fetcher) {
            this.sourceKey = Preconditions.checkNotNull(sourceKey);
            this.alternateKeys = Preconditions.checkNotNull(alternateKeys);
            this.fetcher = Preconditions.checkNotNull(fetcher);
        }
    }

    /**
     * Returns the {@link LoadEntry} for the given model, or {@code null} if this loader does not handle it.
     */
    @Nullable
    LoadEntry<Data> buildLoadData(@NonNull Model model,
                                 int width, int height,
                                 @NonNull DecodeOptions options);

    /**
     * Returns true if this loader is able to handle the given model.
     */
    boolean handles(@NonNull Model model);
}
