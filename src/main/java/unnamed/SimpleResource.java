package unnamed;

import androidx.annotation.NonNull;

/**
 * A simple resource wrapping an actual resource.
 *
 * @param <T> The type of the wrapped resource.
 */
public class SimpleResource<T> implements Resource<T> {
    public final T value;

    public SimpleResource(@NonNull T value) {
        this.value = Preconditions.checkNotNull(value);
    }

    @NonNull
    @Override
    public final T get() {
        return value;
    }

    @NonNull
    @Override
    public Class<T> getResourceClass() {
        @SuppressWarnings("unchecked")
        Class<T> result = (Class<T>) value.getClass();
        return result;
    }

    @Override
    public final int getSize() {
        return 1;
    }

    @Override
    public void recycle() {
        // Do nothing.
    }
}
