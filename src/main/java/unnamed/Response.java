package unnamed;

/** The answer to a request reported to an {@link AdRequestListener}. */
public interface Response<T> {
}
