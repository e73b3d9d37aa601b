package unnamed;

/** A node holding a value in a hierarchy. */
public interface ValueBox {
}
