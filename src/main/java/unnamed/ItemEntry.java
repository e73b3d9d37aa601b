package unnamed;

/** A type as the descriptors see it (the entries of a config source, upper bounds, supertypes). */
public interface ItemEntry {
}
