/*
 * Contract for an own-ad view: createView is required, while the video and page-lifecycle hooks
 * default to doing nothing.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * 自有广告的展示体：创建广告视图，并跟随宿主页面暂停、恢复、销毁
 */
public interface AdHolder {

    View createView(Context context, ViewGroup parent);

    default void pauseVideo() {
    }

    default void resumeVideo() {
    }

    default void destroyVideo() {
    }

    default void onResume() {
    }

    default void onPause() {
    }

    default void onDestroy() {
    }
}
