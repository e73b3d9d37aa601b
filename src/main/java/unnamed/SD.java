/*
 * Forwards to StringDecoder.decode, so both entry points return the same result.
 */
package unnamed;

/**
 * 隐藏字符串的读取入口（ROM 权限模块的写法）。调用处的字面量均为空串：这里不解码，原样返回参数。
 */
public final class SD {

    private SD() {
    }

    public static String decode(String text) {
        return StringDecoder.decode(text);
    }
}
