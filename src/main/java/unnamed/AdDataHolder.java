/*
 * Contract for one loaded ad: show it in an activity, attach a listener and read its extra JSON.
 */
package unnamed;

import android.app.Activity;

import org.json.JSONObject;

/**
 * 一条已加载的广告：展示它、设置展示回调、读取它附带的信息。
 */
public interface AdDataHolder<T> {

    JSONObject getExtraInfo();

    void setInteractionListener(AdInteractionListener listener);

    void show(Activity activity);
}
