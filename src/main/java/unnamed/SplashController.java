/*
 * Runs the splash startup as a chain of asynchronous callbacks. init stores the activity, then
 * either runs a first-launch navigation step or, when a channel is already cached, goes straight
 * to SDK setup. Both paths check a cached flag, may show an IMEI permission guide, then dispatch
 * an event. That event's config result either caches channel data and shows a dialog, or falls
 * back to fetching remote config, verifying a token and checking ECPM limits. The chain converges
 * on proceed, which loads the splash ad; its outcome reaches initConfig, which reports the
 * agreement result to the subclass. State passed between steps lives in AdPrefsCache and the
 * activity field, so init must run first.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.RomUtils;
import com.blizzard.tool.network.response.IResponse;
import com.blizzard.tool.utils.permission.PermissionGuideActivity;
import com.noah.tool.bean.EcpmLimitConfigBean;
import com.rn.io.utils.EcpmManage;
import com.solar.launch.R;

import java.util.List;

/**
 * 启动流程控制：隐私协议、渠道配置、权限申请与广告初始化
 */
public abstract class SplashController implements RewardAdApi {

    /**
     * Set by init; every later step and callback uses it for context or the application, so init
     * must run before any other method here.
     */
    public AppCompatActivity activity;

    /**
     * Static accessor used by the delayed runnable in loadAdDelayed to reach the stored activity.
     */
    public static AppCompatActivity getActivity(SplashController controller) {
        return controller.activity;
    }

    /**
     * Called from initConfig with the cached merge flag, which checkAgreement sets from a
     * successful token verification.
     */
    public abstract void onAgreementResult(boolean agreed);

    /**
     * Records activation, then waits for the ECPM limit config; the returned entity is not
     * inspected, and the flow continues to proceed in every case.
     */
    public void initEcpm() {
        ActivationTracker.track(activity);
        EcpmManage.INSTANCE.checkEcpmConfig(new EcpmCallback() {
            @Override
            public void onResult(EcpmLimitConfigBean entity) {
                proceed(SplashController.this);
            }
        });
    }

    /**
     * Resets the ad config, then verifies the token. Success stores the result as the merge flag
     * and starts the timed report scheduler; failure leaves the flag untouched. Both outcomes go
     * on to initEcpm, so a failed check does not stop startup.
     */
    public void checkAgreement() {
        SplashAdManager.getConfig().reset();
        Logger.log(StringTable.decode(""), StringTable.decode(""));
        if (SplashAdManager.getConfig() != null) {
            SplashAdManager.getConfig().verifyToken(activity.getApplicationContext(), new IResponse<Boolean>() {
                @Override
                public void onSuccess(Boolean entity) {
                    Logger.log(StringTable.decode(""), StringTable.decode("") + entity);
                    AdPrefsCache.setMergeEnabled(entity);
                    initEcpm();
                    TimedReportScheduler.start2();
                }

                @Override
                public void onFailure(String code, String msg) {
                    Logger.log(StringTable.decode(""), StringTable.decode(""));
                    initEcpm();
                }
            });
        }
    }

    /**
     * A null or empty cached channel means onConfigResult has not yet stored one, so the
     * navigation step runs first; otherwise the setup steps run at once.
     */
    public void init(AppCompatActivity activity) {
        this.activity = activity;

        initPrivacy();

        Logger.log(StringTable.decode(""), StringTable.decode(""));
        if (TextUtils.isEmpty(AdPrefsCache.getCachedString())) {
            Logger.log(StringTable.decode(""), StringTable.decode(""));
            // Progress depends on the callback: canNavigate defers to isReady, onReady runs setup,
            // and onError passes the error to show without continuing the chain.
            AppBootstrap2.navigate(activity, new NavigationCallback() {
                @Override
                public boolean canNavigate() {
                    return isReady();
                }

                @Override
                public void onStatus(int status) {
                    // Status 2 disables the mustang flag and blanks both the cached channel and
                    // the analytics channel property, so the next init takes this navigate branch
                    // again.
                    if (status == 2) {
                        AdPrefsCache.setCachedString("");
                        AdPrefsCache.setMustangEnabled(false);

                        // 清空用户渠道
                        AnalyticsManager.registerSuperProperty("");
                    }
                }

                @Override
                public void onReady() {
                    // Unlike the cached branch, network setup happens here, before the mustang
                    // flag is enabled and the context is attached.
                    AppBootstrap2.setupNetwork(activity.getApplication(), false);
                    AdPrefsCache.setMustangEnabled(true);

                    SplashAdManager.attachContext(activity);

                    Logger.log(StringTable.decode(""), StringTable.decode(""));
                    loadCachedFlag();

                    if (AppConfigProvider.getInstance().getSplashConfig() != null && RomUtils.isVivo()) {
                        AppConfigProvider.getInstance().getSplashConfig().applyLogoutStyle(activity.getApplicationContext());
                    }
                    SdkInitializer.init(activity);

                    // With the fa price flag set, loadAd is skipped; loadAdDelayed later skips its
                    // delayed initApp for the same flag.
                    if (!AdPrefsCache.isFaPriceEnabled()) {
                        loadAd();
                    }
                }

                @Override
                public void onError(AdError code) {
                    Logger.log(StringTable.decode(""), StringTable.decode(""));
                    show(code);
                }
            });

        } else {
            // Channel already cached: same setup as onReady, minus the network setup.
            SplashAdManager.attachContext(activity);

            AdPrefsCache.setMustangEnabled(true);
            Logger.log(StringTable.decode(""), StringTable.decode(""));
            loadCachedFlag();

            if (AppConfigProvider.getInstance().getSplashConfig() != null && RomUtils.isVivo()) {
                AppConfigProvider.getInstance().getSplashConfig().applyLogoutStyle(activity.getApplicationContext());
            }

            SdkInitializer.init(activity);

            if (!AdPrefsCache.isFaPriceEnabled()) {
                loadAd();
            }
        }
    }

    /**
     * A true cached flag routes through the IMEI permission check first; false or a failed lookup
     * goes straight to requestPermissions.
     */
    public void loadCachedFlag() {
        SplashAdManager.getConfig().checkCachedFlag(new IResponse<Boolean>() {
            @Override
            public void onSuccess(Boolean isOpen) {
                if (isOpen) {
                    checkImeiPermission();
                } else {
                    requestPermissions();
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                requestPermissions();
            }
        });
    }

    /**
     * The guide is shown only when PermissionState.isGranted returns true for its key and the
     * device runs API 28 or lower. After the guide closes, the key is marked requested whatever
     * the result, and both branches end in requestPermissions.
     */
    public void checkImeiPermission() {
        if (PermissionState.isGranted(StringTable.decode("")) && Build.VERSION.SDK_INT <= 28) {
            Logger.logFlag(StringTable.decode(""), false);
            PermissionGuideActivity.start(activity, activity.getResources().getString(R.string.imei_permission_tips), new PermissionGuideActivity.ResultCallback() {
                @Override
                public void onResult(boolean success, List<String> failureData, List<String> denyData) {
                    Logger.logFlag(StringTable.decode(""), success);
                    PermissionState.markRequested(StringTable.decode(""));
                    requestPermissions();
                }
            }, StringTable.decode(""));
        } else {
            Logger.logFlag(StringTable.decode(""), false);
            requestPermissions();
        }
    }

    /**
     * Dispatches event 1 to AppBootstrap2 and hands the resulting config to onConfigResult.
     */
    public void requestPermissions() {
        Logger.log(StringTable.decode(""), StringTable.decode(""));
        AppBootstrap2.dispatchEvent(1, config -> onConfigResult(config));
    }

    /**
     * Guarded by the stored ad request flag, so checkAndShowAd runs only until that flag is saved,
     * and later inits skip it.
     */
    public final void initPrivacy() {
        if (!AdPrefsCache.isAdReqEnabled()) {
            SplashAdManager.checkAndShowAd();
            AdPrefsCache.setAdReqEnabled(true);
        }
    }


    /**
     * A config with a non-empty channel caches the channel, also registered as the analytics super
     * property, plus the fa price flag and login token, then shows a dialog. A null config or
     * empty channel falls back to fetchConfig.
     */
    private void onConfigResult(AdConfig3 config) {
        if (config != null && !TextUtils.isEmpty(config.channel)) {
            String channel = config.channel;
            Logger.log(StringTable.decode(""), StringTable.decode("") + channel + StringTable.decode("") + ContextIdProvider.getContextId(activity) + StringTable.decode("") + config.faPriceEnabled);
            AdPrefsCache.setCachedString(channel);
            AnalyticsManager.registerSuperProperty(channel);
            AdPrefsCache.setFaPriceEnabled(config.faPriceEnabled);
            AdPrefsCache.setPendingValue(config.loginToken);

            Logger.log(StringTable.decode(""), StringTable.decode(""));
            // onConfirm always proceeds; onResult proceeds only on a false result, and a true
            // result does nothing here.
            AppBootstrap2.showDialog(activity, new DialogCallback() {
                @Override
                public void onConfirm() {
                    proceed(SplashController.this);
                }

                @Override
                public void onResult(boolean isAgreed) {
                    Logger.log(StringTable.decode("") + isAgreed, StringTable.decode("") + isAgreed);
                    if (!isAgreed) {
                        proceed(SplashController.this);
                    }
                }
            });
        } else {
            fetchConfig();
        }
    }

    /**
     * Declared to return Kotlin Unit but returns null. With the merge flag set, it marks the
     * agreement and reports true. Otherwise it reports false, configures the app config with the
     * app id and build channel, and refreshes it.
     */
    private kotlin.Unit initConfig() {
        if (AdPrefsCache.isMergeEnabled()) {
            AppBootstrap2.setAgreed(true);
            onAgreementResult(AdPrefsCache.isMergeEnabled());
        } else {
            onAgreementResult(AdPrefsCache.isMergeEnabled());
            AppConfigProvider.getInstance().getConfig().configure(AppInfo.getAppId(), AppInfo.getBuildInfo().getChannel());
            AppConfigProvider.getInstance().getConfig().refresh();
        }
        return null;
    }

    /**
     * Returns null and has no side effects.
     */
    public static kotlin.Unit getCachedConfig() {

        return null;
    }

    /**
     * Syncs the ECPM limit, then requests remote config. The mustang flag changes only when the
     * response contains its key, and either outcome continues to checkAgreement.
     */
    public void fetchConfig() {
        AdRequestManager.getInstance().syncEcpmLimit(InvokeSingleton.INSTANCE);

        SplashAdManager.getConfig().requestConfig(new IResponse<JSONObject>() {
            @Override
            public void onSuccess(JSONObject entity) {
                if (entity != null && entity.containsKey(StringTable.decode(""))) {
                    AdPrefsCache.applyMustangEnabled(entity.getBoolean(StringTable.decode("")));
                }

                Logger.log(StringTable.decode(""), StringTable.decode("") + AdPrefsCache.getMustangEnabled());
                checkAgreement();
            }

            @Override
            public void onFailure(String code, String msg) {
                Logger.log(StringTable.decode(""), StringTable.decode(""));
                checkAgreement();
            }
        });
    }

    /**
     * Runs initConfig and returns null as Unit.
     */
    public kotlin.Unit getInitState() {
        initConfig();
        return null;
    }

    /**
     * Requests the splash ad with the cached channel and fa price flag, then calls initSdk right
     * after issuing the request, not after it completes. Either ad outcome reaches initConfig, and
     * a failure also notifies AdRequestManager.
     */
    public final void loadSplash() {
        if (SplashAdManager.getConfig() != null) {
            SplashAdManager.getConfig().loadSplashAd(activity.getApplicationContext(),
                        false,
                        AdPrefsCache.getCachedString(), AdPrefsCache.isFaPriceEnabled(), new IResponse<Object>() {
                            @Override
                            public void onSuccess(Object entity) {
                                initConfig();
                            }

                            @Override
                            public void onFailure(String code, String msg) {
                                initConfig();
                                AdRequestManager.getInstance().handleLoadFailure();
                            }
                        });
            SplashAdManager.getConfig().initSdk(activity.getApplicationContext());
        }
    }

    /**
     * The delayed initApp runs 1000 ms later only when the fa price flag is off; loadSplash runs
     * immediately in every case.
     */
    public final void loadAdDelayed() {
        if (!AdPrefsCache.isFaPriceEnabled()) {
            TaskScheduler.schedule(new Runnable() {
                @Override
                public void run() {
                    Logger.log(StringTable.decode(""), StringTable.decode(""));
                    SplashAdManager.getConfig().initApp(getActivity(SplashController.this).getApplication());
                }
            }, 1000L);
        }
        loadSplash();
    }

    /**
     * Static entry that anonymous callbacks use to continue into loadAdDelayed.
     */
    public static void proceed(SplashController controller) {
        controller.loadAdDelayed();
    }
}
