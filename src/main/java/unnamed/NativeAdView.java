package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.NativeResponse;

import java.lang.ref.WeakReference;

/**
 * 百度信息流广告（视频样式）：展示时绑定所在页面，页面销毁时解除
 */
public class NativeAdView extends BaiduNativeAd {

    public WeakReference<Activity> activityRef;

    public NativeAdView(Context context, NativeResponse response, AdEventListener2 listener) {
        super(context, response, listener);
    }

    public void bindActivity(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    public void onActivityDestroyed(Activity activity) {
        if (activityRef != null && activityRef.get() == activity) {
            activityRef = null;
        }
        release();
    }
}
