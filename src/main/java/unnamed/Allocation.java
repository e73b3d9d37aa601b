/*
 * Fixed slice of a byte array: the array it lives in and the offset where it starts.
 */
package unnamed;

/** A slice of a byte array handed out by an {@link Allocator}. */
public final class Allocation {
    public final byte[] data;
    public final int offset;

    public Allocation(byte[] data, int offset) {
        this.data = data;
        this.offset = offset;
    }
}
