/*
 * Returns value unchanged, or an empty string in place of null.
 */
package unnamed;

/**
 * protobuf 请求的字符串参数：null 换成空串（protobuf 的 setter 不接受 null）
 */
public class ParamWrapper {

    public static String wrapArray(String value) {
        return value == null ? "" : value;
    }
}
