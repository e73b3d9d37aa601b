/*
 * Report body for cache read or write failures: the key, value, message and tag, added to the
 * BaseResponse fields.
 */
package unnamed;

/**
 * 缓存读写异常的上报内容
 */
public class ErrorInfo2 extends BaseResponse {
    public String key;
    public String value;
    public String message;
    public String tag;
}
