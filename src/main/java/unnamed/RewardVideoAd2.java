/*
 * Adds to AdDataHolder a listener setter and a way to show on a given Activity.
 */
package unnamed;

import android.app.Activity;

/**
 * 已加载的自有激励视频广告：设置回调后在 Activity 上展示
 */
public interface RewardVideoAd2 extends AdDataHolder {

    void setListener(ResultListener2 listener);

    void show(Activity activity);
}
