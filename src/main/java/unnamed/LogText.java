/*
 * Returns exactly what StringDecoder.decode returns for the same input.
 */
package unnamed;

/**
 * 日志文字的隐藏字符串：与 StringDecoder.decode 同一解码
 */
public final class LogText {
    public static String of(String s) {
        return StringDecoder.decode(s);
    }
}
