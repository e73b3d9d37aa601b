/*
 * Immutable flag set at construction: true for big-endian, false for little-endian.
 */
package unnamed;

/** 文件的字节序 */
public class ByteOrderConfig {
    public final boolean bigEndian;

    public ByteOrderConfig(boolean bigEndian) {
        this.bigEndian = bigEndian;
    }
}
