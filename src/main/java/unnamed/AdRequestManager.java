/*
 * Wraps the app's server calls in one lazily created singleton. Each method builds an endpoint
 * with RequestParamBuilder.buildHostUrl and sends it through ApiClient2 as a GET or POST. It then
 * either passes the reply to the caller's IResponse or handles the reply itself. Some replies
 * change shared state: the ecpm limit config is saved into EcpmManage, and the heartbeat timestamp
 * is stored through MmkvHelper and used to restart the given timer and TimedReportScheduler.
 * reportDeviceInfo reads SIM, developer-setting and vendor flags from the device before posting
 * them.
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.RomUtils;
import com.blizzard.tool.network.response.IResponse;
import com.noah.tool.bean.EcpmLimitConfigBean;
import com.noah.tool.bean.HeartBeatBean;
import com.rn.io.utils.EcpmManage;

import java.util.Random;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONException;

public class AdRequestManager {


    /**
     * Double-checked locking: the outer null test skips the lock once the instance exists, and the
     * inner test stops two threads that both saw null from each building an instance.
     */
    public static AdRequestManager getInstance() {

        if (instance == null) {
            synchronized (AdRequestManager.class) {
                if (instance == null) {
                    instance = new AdRequestManager();
                }
            }
        }
        return instance;
    }

    /**
     * Created on the first getInstance call and never reset in this class.
     */
    private static AdRequestManager instance;

    /**
     * 同步ecpm 配置
     */
    public void syncEcpmLimit(Function0<Unit> callback) {

        StringDecoder.decode("");
        StringDecoder.decode("");

        String url = StringDecoder.decode("");

        // The callback runs on both failure and success, so a caller waiting on it always
        // continues once a reply arrives. On success the config is saved before the callback, so
        // the caller already sees the new limits.
        ApiClient2.post(RequestParamBuilder.buildHostUrl(url))

                .request(new IResponse<EcpmLimitConfigBean>() {
                    @Override
                    public void onFailure(String s, String s1) {
                        callback.invoke();
                    }

                    @Override
                    public void onSuccess(EcpmLimitConfigBean data) {
                        EcpmManage.INSTANCE.saveEcpmLimitConfig(data);
                        callback.invoke();

                    }
                });
    }


    /**
     * The reply goes straight to the caller's handler; nothing is stored here.
     */
    public void requestFlag(IResponse<Boolean> iResponse) {
        String url = StringDecoder.decode("");
        ApiClient2.getApi(RequestParamBuilder.buildHostUrl(url))
                .request(iResponse);
    }

    /**
     * Posts three values: the given id, the given flag, and AdPrefsCache.isMergeEnabled() read at
     * the moment of the call.
     */
    public void reportStatus(boolean mmkvDecodeBool, String latetestId, IResponse<JSONObject> iResponse) {
        String url = StringDecoder.decode("");
        ApiClient2.post(RequestParamBuilder.buildHostUrl(url))
                .addParam(StringDecoder.decode(
                        ""), latetestId)
                .addParam(StringDecoder.decode(
                        ""), mmkvDecodeBool)
                .addParam(StringDecoder.decode(
                        ""), AdPrefsCache.isMergeEnabled())
                .request(iResponse);
    }

    public void initOnce() {


        // The request goes out only while the stored long reads zero. Nothing in this method
        // writes that value, so every call repeats the request until other code stores a nonzero
        // value.
        if (MmkvHelper.getLongOrZero(StringDecoder.decode(""
        )) == 0) {

            String url = StringDecoder.decode("");

            ApiClient2.getApi(RequestParamBuilder.buildHostUrl(url))

                    .request(new IResponse<JSONObject>() {
                        // Both outcomes are dropped, so a failed call leaves no trace and the
                        // caller learns nothing.
                        @Override
                        public void onFailure(String e, String code) {
                            StringDecoder.decode("");
                        }

                        @Override
                        public void onSuccess(JSONObject data) {
                        }
                    });
        }
    }


    /**
     * Posts one string with no reply path: neither outcome reaches the caller or changes any
     * state.
     */
    public void submitLog(String s) {
        String url = StringDecoder.decode("");

        ApiClient2.post(RequestParamBuilder.buildHostUrl(url))
                .addParam(StringDecoder.decode(
                        ""), s)
                .request(new IResponse<JSONObject>() {
                    @Override
                    public void onFailure(String s, String s1) {
                        StringDecoder.decode("");
                        StringDecoder.decode("");

                    }

                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                    }
                });

    }


    /**
     * Like the other fetch methods, this only builds the URL and hands the reply to the given
     * handler.
     */
    public void fetchConfig(IResponse<JSONObject> iResponse) {
        String url = StringDecoder.decode("");

        ApiClient2.getApi(RequestParamBuilder.buildHostUrl(url))

                .request(iResponse);

    }

    public void fetchStatus(IResponse<Boolean> iResponse) {
        String url = StringDecoder.decode("");

        ApiClient2.getApi(RequestParamBuilder.buildHostUrl(url))

                .request(iResponse);
    }

    /*
     * 开始心跳
     */
    public void startHeartBeat(Timer2 timer) {
        String url = StringDecoder.decode("");

        ApiClient2.post(RequestParamBuilder.buildHostUrl(url))
                .request(new IResponse<HeartBeatBean>() {
                    @Override
                    public void onFailure(String s, String s1) {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        // On failure both timers are restarted with a fixed 300000 (5 * 60 *
                        // 1000), so heartbeats keep being retried.
                        timer.start(5 * 60 * 1000);
                        TimedReportScheduler.scheduleTimer(5 * 60 * 1000);

                    }

                    @Override
                    public void onSuccess(HeartBeatBean heartBeatBean) {
                        // A null body restarts neither timer, so heartbeats stop unless other code
                        // starts them again.
                        if (heartBeatBean != null) {
                            StringDecoder.decode("");
                            String message = StringDecoder.decode("") + heartBeatBean.getTimestamp();
                            // The server's timestamp is stored and also used unchanged as the
                            // delay for both timers, so the server sets the next interval.
                            MmkvHelper.putLong(StringDecoder.decode(""), heartBeatBean.getTimestamp());
                            timer.start(heartBeatBean.getTimestamp());
                            TimedReportScheduler.scheduleTimer(heartBeatBean.getTimestamp());

                        }
                    }

                });
    }


    public void fetchSettings(IResponse<JSONObject> iResponse) {
        String url = StringDecoder.decode("");

        ApiClient2.getApi(RequestParamBuilder.buildHostUrl(url))

                .request(iResponse);
    }

    public void sendEncryptedReport(
            boolean mmkvDecodeBool, String today, boolean shouldStart,
            IResponse<Object> iResponse) {

        // Uses org.json.JSONObject, not the fastjson class imported above, because its string form
        // is what gets signed.
        org.json.JSONObject jsonParam = new org.json.JSONObject();
        try {
            jsonParam.put(StringDecoder.decode(
                    ""), today);
            jsonParam.put(StringDecoder.decode(""), mmkvDecodeBool);
            jsonParam.put(StringDecoder.decode(""), System.currentTimeMillis());
            // The flag is inverted on the wire: shouldStart true is sent as 0 and false as 1.
            jsonParam.put(StringDecoder.decode(""), shouldStart ? 0 : 1);
            // Only the signed form of the JSON text is posted, as a single parameter.
            String param = AppBootstrap2.signRequest(jsonParam.toString());
            String url = StringDecoder.decode("");
            ApiClient2.post(RequestParamBuilder.buildHostUrl(url))
                    .addParam(StringDecoder.decode(""), param)
                    .request(iResponse);
        } catch (JSONException e) {
            // When put throws, no request is sent and iResponse is never called, so callers get no
            // reply at all.
            e.printStackTrace();
        }
    }

    public void fetchUserInfo(IResponse<JSONObject> iResponse) {
        String url = StringDecoder.decode("");

        ApiClient2.getApi(RequestParamBuilder.buildHostUrl(url))

                .request(iResponse);

    }

    public void fetchAppConfig(IResponse<JSONObject> iResponse) {
        String url = StringDecoder.decode("");

        ApiClient2.getApi(RequestParamBuilder.buildHostUrl(url))

                .request(iResponse);

    }

    /**
     * 上报配置参数
     */
    public void reportDeviceInfo(Context context, Function0<Unit> callback) {
        // Both stay false unless the ROM is Vivo, where they are read from the vendor config.
        boolean sysPidOpen = false;
        boolean autoJSOpen = false;

        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode("")
        );

        boolean netOp = true;
        // Reports no network operator when the service is missing or the SIM state is absent or
        // unknown; every other SIM state counts as present.
        if (telephonyManager == null || telephonyManager.getSimState() == TelephonyManager.SIM_STATE_ABSENT || telephonyManager.getSimState() == TelephonyManager.SIM_STATE_UNKNOWN) {
            netOp = false;
        }
        Random random = new Random();
        // Stays -1 when the setting does not exist, and only a value of 1 is reported as on.
        int developerOpen = -1;
        try {
            developerOpen = Settings.Global.getInt(context.getContentResolver(), StringDecoder.decode(""));
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        if (RomUtils.isVivo()) {
            sysPidOpen = AppConfigProvider.getInstance().getVendor().isCustomRomOn();
            autoJSOpen = AppConfigProvider.getInstance().getVendor().isAutoSwitchOn();
        }


        String url = StringDecoder.decode("");
        // Each flag is sent as one of two decoded strings. The three nextInt(2) parameters are
        // random 0 or 1 and do not depend on the device.
        ApiClient2.post(RequestParamBuilder.buildHostUrl(url))
                .addParam(StringDecoder.decode(
                        ""), DebugChecker.isEnabled() ? StringDecoder.decode("") : StringDecoder.decode(""))
                .addParam(StringDecoder.decode(
                        ""), DeviceInfo.isAdbEnabled(context) ? StringDecoder.decode("") : StringDecoder.decode(""))
                .addParam(StringDecoder.decode(
                        ""), DeviceInfo.isDevelopmentModeOn(context) ? StringDecoder.decode("") : StringDecoder.decode(""))
                .addParam(StringDecoder.decode(
                        ""), String.valueOf(random.nextInt(2)))
                .addParam(StringDecoder.decode(""), String.valueOf(random.nextInt(2)))
                .addParam(StringDecoder.decode(""), String.valueOf(random.nextInt(2)))
                .addParam(StringDecoder.decode(
                        ""), netOp ? StringDecoder.decode("") : StringDecoder.decode(""))
                .addParam(StringDecoder.decode(
                        ""), sysPidOpen ? StringDecoder.decode("") : StringDecoder.decode(""))
                .addParam(StringDecoder.decode(
                        ""), autoJSOpen ? StringDecoder.decode("") : StringDecoder.decode(""))
                .addParam(StringDecoder.decode(
                        ""), developerOpen == 1 ? StringDecoder.decode("") : StringDecoder.decode(""))
                .request(new IResponse<JSONObject>() {
                    @Override
                    public void onFailure(String e, String code) {
                        // The callback is null-checked on both paths, so a null callback still
                        // lets the report be sent.
                        if (callback != null) {
                            callback.invoke();
                        }
                    }

                    @Override
                    public void onSuccess(JSONObject data) {
                        if (callback != null) {
                            callback.invoke();
                        }
                    }

                });
    }

    /**
     * 启动页广告加载失败：上报一条日志
     */
    public void handleLoadFailure() {
        // Goes through submitLog, so the log is posted without any reply being handled.
        submitLog(StringDecoder.decode(""));
    }
}
