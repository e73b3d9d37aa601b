/*
 * Lazily builds one value through the subclass's create, using double-checked locking on a
 * volatile field so concurrent first calls create it once.
 */
package unnamed;

public abstract class Lazy2<T> {

    /** 真正存储目标对象的地方 */
    public volatile T object;

    public final T get(Object... params) {
        if (object == null) {
            synchronized (this) {
                if (object == null) {
                    object = create(params);
                }
            }
        }
        return object;
    }

    public abstract T create(Object... params);

}
