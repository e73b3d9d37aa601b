/*
 * encode returns the same reference it was given, null included.
 */
package unnamed;

/**
 * 隐藏字符串读取（ShakeDetector2 用）：参数原样返回，不解码任何内容
 */
public class StringEncoder {

    public static String encode(String value) {
        return value;
    }
}
