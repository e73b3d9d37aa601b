package unnamed;

/** The value an {@link AbstractTransformer} turns into another. */
public interface Payload {
}
