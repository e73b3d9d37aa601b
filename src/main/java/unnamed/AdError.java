/*
 * Same code and message pair as AdErrorHolder, under a separate type name.
 */
package unnamed;

/**
 * 启动流程的错误：错误码与信息（同 AdErrorHolder）
 */
public class AdError extends AdErrorHolder {

    public AdError(int code, String message) {
        super(code, message);
    }
}
