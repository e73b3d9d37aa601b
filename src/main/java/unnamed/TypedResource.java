/*
 * Narrows AdLoadListener to result types that are some AdDataHolder.
 */
package unnamed;

public interface TypedResource<T extends AdDataHolder<?>> extends AdLoadListener<T> {
}
