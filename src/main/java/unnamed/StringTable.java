/*
 * Three aliases, get, decode and lookup, each forward to StringDecoder.decode, so all of them
 * return the argument unchanged.
 */
package unnamed;

/**
 * 隐藏字符串表。调用处的字面量均为空串：这里不解码，原样返回参数。
 */
public final class StringTable {

    private StringTable() {
    }

    public static String get(String text) {
        return StringDecoder.decode(text);
    }

    public static String decode(String text) {
        return StringDecoder.decode(text);
    }

    public static String lookup(String text) {
        return StringDecoder.decode(text);
    }
}
