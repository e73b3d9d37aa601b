/*
 * Forwards to StringDecoder.decode, so the result is the argument itself, null included.
 */
package unnamed;

/**
 * 隐藏字符串的读取入口（广点通开屏加载器用）。调用处的字面量均为空串：这里不解码，原样返回参数。
 */
public final class SplashStringDecoder {

    private SplashStringDecoder() {
    }

    public static String decode(String text) {
        return StringDecoder.decode(text);
    }
}
