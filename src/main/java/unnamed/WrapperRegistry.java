/*
 * Chooses a Glide DataRewinder factory for a piece of data and builds a rewinder from it. wrap
 * first looks for a factory registered under the data's exact class. It then looks for any factory
 * whose data class is a supertype of the data's class, and otherwise falls back to
 * DEFAULT_FACTORY, which wraps the value unchanged. The whole lookup runs under this object's
 * monitor, the same one register uses.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import com.bumptech.glide.load.data.DataRewinder;
import com.bumptech.glide.load.data.DataRewinder.Factory;

public class WrapperRegistry {
    public final Map<Class<?>, Factory<?>> factories = new HashMap<>();
    public static final Factory<?> DEFAULT_FACTORY = new Factory<Object>() {
        @Override
        @NonNull
        public DataRewinder<Object> build(@NonNull Object data) {
            return new ValueWrapper(data);
        }

        @Override
        @NonNull
        public Class<Object> getDataClass() {
            // Because this throws, DEFAULT_FACTORY can never be passed to register, which calls
            // getDataClass.
            throw new UnsupportedOperationException("Not implemented");
        }
    };

    public <T> DataRewinder<T> wrap(@NonNull T data) {
        synchronized(this) {
            Preconditions.checkNotNull(data);
            Factory<T> factory = (Factory)this.factories.get(data.getClass());
            if (factory == null) {
                // The supertype search walks a HashMap, so when several registered classes match,
                // which one is chosen is not defined.
                Iterator iterator = this.factories.values().iterator();

                while(iterator.hasNext()) {
                    Factory<?> candidate = (Factory)iterator.next();
                    if (candidate.getDataClass().isAssignableFrom(data.getClass())) {
                        factory = (Factory<T>) candidate;
                        break;
                    }
                }
            }

            if (factory == null) {
                factory = (Factory<T>) DEFAULT_FACTORY;
            }

            return ((Factory<T>)factory).build(data);
        }
    }

    public synchronized void register(@NonNull Factory<?> factory) {
        // Registering a second factory for the same data class replaces the first.
        this.factories.put(factory.getDataClass(), factory);
    }

    public static final class ValueWrapper implements DataRewinder<Object> {
        public final Object value;

        /**
         * rewindAndGet returns this same object on every call and cleanup releases nothing, so the
         * wrapped data must not need resetting between reads.
         */
        public ValueWrapper(@NonNull Object value) {
            this.value = value;
        }

        @Override
        @NonNull
        public Object rewindAndGet() {
            return this.value;
        }

        @Override
        public void cleanup() {

        }
    }
}
