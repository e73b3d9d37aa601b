/*
 * Puts the Android ID and the channel from ChannelResolver into a JSONObject and passes it to the
 * callback on the calling thread.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

import com.blankj.utilcode.util.Utils;

import org.json.JSONObject;

/**
 * 取设备标识，以 JSON 交给回调
 */
public class DeviceIdFetcher {

    @SuppressLint("HardwareIds")
    public void fetch(LoadCallback2<JSONObject> callback) {
        try {
            Context context = Utils.getApp();
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            JSONObject result = new JSONObject();
            // A null ID is stored as an empty string, so the key is always present.
            result.put("androidId", androidId == null ? "" : androidId);
            result.put("channel", ChannelResolver.getChannel(context));
            callback.onSuccess(result);
        } catch (Exception e) {
            // Any exception, including one from the channel lookup or JSON building, ends in
            // onFailed with no detail.
            callback.onFailed();
        }
    }
}
