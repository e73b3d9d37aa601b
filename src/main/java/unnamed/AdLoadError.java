/*
 * Adds no behaviour to AdError2; only the type name differs.
 */
package unnamed;

/**
 * 加载器链的错误结果（错误码与信息）：即 AdError2，加载器与链的回调按此名构造
 */
public class AdLoadError extends AdError2 {

    public AdLoadError(int code, String message) {
        super(code, message);
    }
}
