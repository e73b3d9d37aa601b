/*
 * Immutable pair of an int error code and a message, both final and set once in the constructor.
 */
package unnamed;

/**
 * 广告错误：错误码与信息
 */
public class AdErrorHolder {
    public final int code;
    public final String message;

    public AdErrorHolder(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
