/*
 * The base that the other decoder classes forward to. get, decodeString and getString all go
 * through decode, so every entry point returns its argument, null included.
 */
package unnamed;

/**
 * 隐藏字符串的读取入口。调用处的字面量均为空串：这里不解码，原样返回参数。
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(String text) {
        return text;
    }

    public static String get(String text) {
        return decode(text);
    }

    public static String decodeString(String text) {
        return decode(text);
    }

    public static String getString(String text) {
        return decode(text);
    }
}
