/*
 * Callers read four-byte ints in sequence, and each call advances position.
 */
package unnamed;

/** Reads big-endian values from a byte array, front to back. */
public final class BitReader {
    public final byte[] data;
    public int position;

    public BitReader(byte[] data) {
        this.data = data;
    }

    public int readInt() {
        // Combines the bytes most significant first: 00 00 01 02 gives 258 and FF FF FF FF gives
        // -1. With fewer than four bytes left it throws before position moves.
        int value = ((data[position] & 0xFF) << 24)
                | ((data[position + 1] & 0xFF) << 16)
                | ((data[position + 2] & 0xFF) << 8)
                | (data[position + 3] & 0xFF);
        position += 4;
        return value;
    }
}
