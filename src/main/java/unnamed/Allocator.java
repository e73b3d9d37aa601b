/*
 * Contract for pooling fixed-size byte slices, with single and bulk release and trimming back to a
 * target size.
 */
package unnamed;

/** Hands out and takes back fixed-size {@link Allocation}s. */
public interface Allocator {
    Allocation allocate();

    void release(Allocation allocation);

    void releaseAll(Allocation[] allocations);

    void trimToTarget();

    int getIndividualAllocationSize();
}
