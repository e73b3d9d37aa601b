/*
 * resolve returns the same reference it was given, null included.
 */
package unnamed;

/**
 * 隐藏字符串的读取：原样返回参数，不做解码
 */
public final class TextResolver {

    private TextResolver() {
    }

    public static String resolve(String text) {
        return text;
    }
}
