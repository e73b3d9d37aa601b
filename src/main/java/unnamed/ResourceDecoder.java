package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

/**
 * Decodes a resource of type {@code Z} from data of type {@code T}.
 */
public interface ResourceDecoder<T, Z> {

    /** Whether this decoder can decode the given source. */
    boolean handles(@NonNull T source, @NonNull DecodeOptions options) throws IOException;

    /** Decodes the source at the given size; null when it cannot be decoded. */
    @Nullable
    Resource<Z> decode(@NonNull T source, int width, int height, @NonNull DecodeOptions options)
            throws IOException;
}
