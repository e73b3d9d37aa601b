/*
 * Plain mutable pair of file positions, both 0 until set.
 */
package unnamed;

/** 一条二进制记录：起始位置与结束位置 */
public class BinaryRecord {
    public long start;
    public long end;
}
