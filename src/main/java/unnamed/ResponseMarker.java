package unnamed;

/** Marks a response type. */
public interface ResponseMarker {
}
