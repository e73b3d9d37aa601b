package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * 自渲染广告能力接口
 */
public interface AdViewProvider extends Advertisement<NativeAdInfo> {
    void destroy();
    void pause();
    void resume();

    /**
     * 在指定父布局中创建显示广告的View
     *
     * @param context  上下文
     * @param root 父布局
     */
    View createView(Context context, ViewGroup root);
}
