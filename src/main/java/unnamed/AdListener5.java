package unnamed;

/** Collects the values a {@link SuspendCollectable} emits. */
public interface AdListener5<T> {
}
