/*
 * Abstract base type that implements Classifier and adds no members.
 */
package unnamed;

public abstract class AbstractHierarchyNode implements Classifier {
}
