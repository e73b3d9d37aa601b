/*
 * Passes text to StringDecoder.decode, a separate entry point for the log code.
 */
package unnamed;

/**
 * 隐藏字符串的读取入口（瀑布流日志用）。调用处的字面量均为空串：这里不解码，原样返回参数。
 */
public final class WordResources {

    private WordResources() {
    }

    public static String decode(String text) {
        return StringDecoder.decode(text);
    }
}
