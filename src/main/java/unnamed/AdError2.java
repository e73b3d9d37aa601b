/*
 * AdErrorHolder with two more getter names; getErrorCode and getErrorMessage just return the
 * inherited code and message.
 */
package unnamed;

/**
 * 加载器链的错误结果：即 AdErrorHolder（错误码与信息）
 */
public class AdError2 extends AdErrorHolder {

    public AdError2(int code, String message) {
        super(code, message);
    }

    public int getErrorCode() {
        return getCode();
    }

    public String getErrorMessage() {
        return getMessage();
    }
}
