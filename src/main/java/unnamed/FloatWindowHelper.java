/*
 * Reads the AB config for the home-page floating window, stored as JSON in MMKV, and parses it
 * with fastjson into FloatWindowABBean. observe calls back once, synchronously, and only when a
 * non-empty saved config parses to a bean. isBlocked and shouldShow interpret a bean and treat a
 * missing bean as blocked and not to be shown.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.calvevan.major.business.ab.floatwindow.FloatWindowABBean;

/**
 * 首页浮窗的 AB 配置
 */
public class FloatWindowHelper {

    public static final String KEY_AB_CONFIG = "float_window_ab_config";

    public interface Observer {
        void onChanged(FloatWindowABBean bean);
    }

    public Context context;

    public static FloatWindowHelper create() {
        return new FloatWindowHelper();
    }

    public void attach(Context context) {
        this.context = context;
    }

    /**
     * 读取保存的 AB 配置，有配置时回调
     */
    public void observe(Observer observer) {
        String json = MmkvHelper.getString(KEY_AB_CONFIG);
        // With nothing saved, observe returns without calling the observer, so callers get no
        // callback at all rather than a null.
        if (TextUtils.isEmpty(json)) {
            return;
        }
        FloatWindowABBean bean = JSON.parseObject(json, FloatWindowABBean.class);
        if (bean != null) {
            observer.onChanged(bean);
        }
    }

    public boolean isBlocked(FloatWindowABBean bean) {
        return bean == null || bean.isBlocked();
    }

    public boolean shouldShow(FloatWindowABBean bean) {
        // The window is shown only when times is positive; for example, a times of 0 or less hides
        // it just as a missing bean does.
        return bean != null && bean.getTimes() > 0;
    }
}
