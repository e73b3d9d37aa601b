package unnamed;

/** A node of a type hierarchy. */
public interface Classifier {
}
