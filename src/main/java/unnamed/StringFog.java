/*
 * decrypt returns the same reference it was given.
 */
package unnamed;

/**
 * 隐藏字符串读取（WebViewUtils 用）：参数原样返回，不解码任何内容
 */
public class StringFog {

    public static String decrypt(String value) {
        return value;
    }
}
