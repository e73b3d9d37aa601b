package unnamed;

/** The supertypes of a classifier. */
public interface SupertypeSet {
}
