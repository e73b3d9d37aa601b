/*
 * Declares a single accessor for an object's integer item type.
 */
package unnamed;

public interface ItemTyped {
    int getItemType();
}
