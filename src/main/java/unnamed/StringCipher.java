/*
 * decrypt forwards to StringDecoder.decode, so it returns its argument unchanged.
 */
package unnamed;

/**
 * 隐藏字符串的读取入口。调用处的字面量均为空串：这里不解码，原样返回参数。
 */
public final class StringCipher {

    private StringCipher() {
    }

    public static String decrypt(String text) {
        return StringDecoder.decode(text);
    }
}
