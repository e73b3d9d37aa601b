/*
 * Builds the ad SDK configuration and runs application startup work on top of BaseInitTask.
 * initSdk sets up SDK logging and registers a login-event subscriber in every process. Only
 * outside the main process does it then build a config through createConfig and pass it, with a
 * StateCheck, to AppBootstrap.initialize. createConfig takes the channel from ChannelResolver and
 * uses it to set the flag and the optional ad source and placement overrides. onAppCreate shows
 * the step notification and starts the quinary service only when a stored MMKV boolean is true,
 * then sets up shortcuts, refreshes the app config and initializes FloatConfig.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import com.cyridor.yun.common.base.beans.wx.WxUserLoginResult;
import com.calvevan.major.business.shortcut.ShortcutManagerHelper;
import com.calvevan.major.business.utils.SDKLogcatUtil;
import com.calvevan.major.module.dialog.guide.GuideRewardUtils;
import com.calvevan.major.module.lauch.LaunchActivity;
import com.calvevan.major.module.main.MainActivity;
import com.calvevan.major.module.notify.StepNotification;
import com.qq.e.R;

import java.util.Collections;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 应用的初始化任务
 */
public class AppInitTask extends BaseInitTask {

    /**
     * 登录事件的订阅者
     */
    public static final class LoginEventSubscriber {

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void handleLogInOut(LoginEvent loginEvent) {
            if (loginEvent == null) return;
            // Only type 3 events carrying a WxUserLoginResult payload get past these checks; any
            // other event returns with no effect.
            if (loginEvent.getType() == 3) {
                if (loginEvent.getData() instanceof WxUserLoginResult) {
                    WxUserLoginResult resultBean = (WxUserLoginResult) loginEvent.getData();
                }
            }
        }
    }

    @Override
    public AdConfig createConfig(final Application mApp) {
        String channel = ChannelResolver.getChannel(mApp);
        // flag is 1 when the channel equals the decoded string and 0 otherwise; channel must be
        // non-null, because equals is called on it.
        int flag = channel.equals(StringDecoder.decode("")) ? 1 : 0;
        // setLogLevel gets 1 for non-debug builds and 0 for debug builds.
        AdConfig.Builder builder = AdConfig.builder()
                .setFlavor(BuildConfigHelper.getFlavor())
                .setMainActivity(MainActivity.class)
                .setSplashActivity(LaunchActivity.class)
                .setLogLevel(!BuildConfigHelper.isDebug() ? 1 : 0)
                .setChannel(channel)
                .setVersion(StringDecoder.decode(""))
                .setVersionCode(201)
                .setPrefs(AdPrefsCache.getCachedString())
                .setAppName(mApp.getResources().getString(R.string.app_name))//app名称
                .setBuildType(BuildConfigHelper.getFlavor())
                .setAppId(StringDecoder.decode(""))
                .setSignKey("")
                .setBaseUrl(StringDecoder.decode(""))
                .setToken("")
                .setAdSource(SdkInitHelper.createBuilder().getAdSourceId())
                .setDeviceIdProvider(() -> DeviceInfo.getDeviceId(mApp))
                .setConfigProvider(() -> RequestParamBuilder.buildParams(mApp))
                .setTag(StringDecoder.decode(""))
                .setAppKey("")
                .setTimeout("")
                .setUserAgent("")
                .setLogDir("")
                .setDebugEnabled(true)
                .setHosts(Collections.singletonList(StringDecoder.decode("")))
                .setSplashConfig(StringDecoder.decode(""))
                .setTrackingId("")
                .setRegion("")
                .setLanguage("")
                .setMainActivity(MainActivity.class)
                .setAutoInit(true)
                .setFlag(flag)
                .setReport(true);
        // Channel-specific overrides are applied before build; for the channel tested in the inner
        // block, its values are set last and replace those set just above.
        if (StringDecoder.decode("").equals(channel) || StringDecoder.decode("").equals(channel)) {
            if (!TextUtils.isEmpty("")) {
                builder.setAdSourceId("");
            }
            if (!TextUtils.isEmpty("")) {
                builder.setPlacementId("");
            }
            if (StringDecoder.decode("").equals(channel)) {
                if (!TextUtils.isEmpty("")) {
                    builder.setAdSourceId("");
                }
                if (!TextUtils.isEmpty("")) {
                    builder.setPlacementId("");
                }
            }
        }
        // build runs after the overrides, so the returned config includes them.
        return builder.build();
    }

    /**
     * 初始化SDK日志与登录事件订阅，isMainProcess为false时再执行AppBootstrap的初始化
     */
    @Override
    public void initSdk(Application mApp, boolean isMainProcess) {
        // Base initialization runs before the SDK-specific steps below.
        super.initSdk(mApp, isMainProcess);

        SDKLogcatUtil.init(SDKLogcatUtil.SdkType.SCENE);

        // Registration happens in every process, because it comes before the main-process return.
        BridgeHub.getInstance().register(new LoginEventSubscriber());

        if (isMainProcess) {
            return;
        }


        StateCheck stateCheck = new StateCheck()
                .setKey(StringDecoder.decode(""))
                .setValue("");

        // A new config is built on each call, and the callback receives the success flag, code and
        // message of the initialization.
        AppBootstrap.initialize(mApp, createConfig(mApp), stateCheck, (success, code, message) -> {
            String msg = StringDecoder.decode("") + success +
                    StringDecoder.decode("") + code +
                    StringDecoder.decode("") + message;
        });
    }

    @Override
    public void onAppCreate(Application mApp) {
        StringDecoder.decode("");
        StringDecoder.decode("");
        // A null application returns here, before any MMKV, notification or shortcut work.
        if (mApp == null) return;

        // The stored flag defaults to false, so the notification and service are skipped when the
        // key has never been written.
        if (MmkvHelper.getBooleanWithDefault(StringDecoder.decode(""), false)) {
            // 初始化通知栏步数
            StepNotification.showNotification(mApp);
            RouteProviderHub.getInstance().getQuinaryService().start(mApp, GuideRewardUtils.isGdtNewUserProgress());
        }

        // ShortcutManagerHelper is initialized before HomeShortcutManager creates shortcuts.
        ShortcutManagerHelper.init(mApp);
        HomeShortcutManager.createShortcut(mApp);

        HomeShortcutManager.createShortcut(mApp);

        AppConfigProvider.getInstance().getConfig().refresh();

        FloatConfig.init();
    }


    @Override
    public void onAfterInit(Application mApp) {
        // Only delegates to the base class.
        super.onAfterInit(mApp);
    }

}
