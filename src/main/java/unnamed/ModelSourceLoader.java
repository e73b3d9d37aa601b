package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * Turns a model into a {@link LoadEntry} describing how its data of type {@code Data} is fetched.
 *
 * @param <Model> The type of the model object.
 * @param <Data> The data type produced by the {@link SourceFetcher}.
 */
public interface ModelSourceLoader<Model, Data> {

    class LoadEntry<Data> {
        public final CacheKey sourceKey;

        public final List<CacheKey> alternateKeys;

        public final SourceFetcher<Data> fetcher;

        public LoadEntry(@NonNull CacheKey sourceKey, @NonNull SourceFetcher<Data> fetcher) {
            this(sourceKey, Collections.<CacheKey>emptyList(), fetcher);
        }

        public LoadEntry(@NonNull CacheKey sourceKey, @NonNull List<CacheKey> alternateKeys,
                        @NonNull SourceFetcher<Data> fetcher) {
            this.sourceKey = Checks.checkNotNull(sourceKey);
            this.alternateKeys = Checks.checkNotNull(alternateKeys);
            this.fetcher = Checks.checkNotNull(fetcher);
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
