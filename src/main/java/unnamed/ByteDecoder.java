/*
 * Callers get back the very same array, so writes to it change the original.
 */
package unnamed;

/**
 * 隐藏数据的字节读取入口（Base64Utils 用）。同 StringDecoder：这里不解码，原样返回参数。
 */
public final class ByteDecoder {

    private ByteDecoder() {
    }

    public static byte[] decode(byte[] data) {
        return data;
    }
}
