/*
 * Both hooks return false by default, meaning not handled, so a subclass overrides only what it
 * supports.
 */
package unnamed;

import android.content.Context;

/**
 * 网页/广告动作处理器的基类：子类处理自己认得的 JSON 内容并返回 true
 */
public abstract class BaseAdHandler {

    public boolean handle(Context context, String content) {
        return false;
    }

    public boolean openAd(Context context, String ad) {
        return false;
    }
}
