package unnamed;

/**
 * <p>描述：字节数据处理
 */
public interface ByteTransformer {

    /**
     * 字节数据处理
     *
     * @param source 源数据
     * @param length 长度
     * @return 处理后的字节数据
     */
    byte[] transform(byte[] source, int length);

}
