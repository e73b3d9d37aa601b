/*
 * Assembles diagnostic messages about ad loading, slot configuration, tracking and errors, and
 * every public method is gated on AppBootstrap2.isDebugBuild(), so non-debug builds return before
 * doing any work. Message text comes from StringDecoder.decode pieces joined with caller data and
 * with values read from AdPositionCache, AppBootstrap2, DeviceInfo, AdManager, AdPreloader and the
 * objects passed in. All methods except onDeviceIdResult record a start time and run the same
 * elapsed-time check on each exit path. The only shared state is the static loadedSourceTypes set,
 * which addSourceType creates on first use and fills so each source type is reported once.
 * reportSlot also schedules two delayed checks on AdExecutor.
 */
package unnamed;

import android.text.TextUtils;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.HashSet;

/**
 * Holds only static helpers and one static set; no instance state is used.
 */
public class AdRequestHelper {

    /**
     * Source types already handled by addSourceType in a debug build; it stays null until that
     * method's first debug call, so other readers must handle null. HashSet is unsynchronized, so
     * concurrent callers need outside coordination.
     */
    public static HashSet<String> loadedSourceTypes;

    /**
     * In a debug build this only decodes two fixed pieces and reads no other state.
     */
    public static void preloadAds() {
        long ts = System.currentTimeMillis();
        if (!AppBootstrap2.isDebugBuild()) {
            long _ts = (System.currentTimeMillis() - ts);
            // Elapsed time is measured from ts, and println fires only when it passes the fixed
            // threshold; the same check sits before every return in the methods below.
            if (_ts > 1732262845511L) System.out.println(_ts + "");
            return;
        }
        StringDecoder.decode("");
        StringDecoder.decode("");
        long _ts = (System.currentTimeMillis() - ts);
        if (_ts > 1732262845511L) System.out.println(_ts + "");
    }

    /**
     * Wraps event between two decoded pieces; a null event becomes the text null through string
     * concatenation rather than failing.
     */
    public static void reportEvent(String event) {
        long ts = System.currentTimeMillis();
        if (!AppBootstrap2.isDebugBuild()) {
            long _ts = (System.currentTimeMillis() - ts);
            if (_ts > 1732262845511L) System.out.println(_ts + "");
            return;
        }
        StringDecoder.decode("");
        String mes = StringDecoder.decode("") + event + StringDecoder.decode("");
        long _ts = (System.currentTimeMillis() - ts);
        if (_ts > 1732262845511L) System.out.println(_ts + "");
    }

    /**
     * Builds a tracking message from the URL, the position's strategy id when AdPositionCache has
     * a config for trackingUrl, and action. action must be non-null because contains is called on
     * it, while a null trackingUrl only yields the text null in url.
     */
    public static void buildTrackingUrl(String trackingUrl, String action) {
        long ts = System.currentTimeMillis();
        if (!AppBootstrap2.isDebugBuild()) {
            long _ts = (System.currentTimeMillis() - ts);
            if (_ts > 1732262845511L) System.out.println(_ts + "");
            return;
        }
        String url = StringDecoder.decode("") + trackingUrl + StringDecoder.decode("");
        PositionConfigBean adConfigBean = AdPositionCache.getPositionConfig(trackingUrl);
        // Without a cached config the strategy id part is left out entirely, so the message is url
        // followed by the decoded separator and action.
        String mess = (adConfigBean != null
                ? url + StringDecoder.decode("") + adConfigBean.getStgId()
                : url) + StringDecoder.decode("") + action;
        // Pick a suffix depending on which keywords the action contains
        if (action.contains(StringDecoder.decode(""))) {
            String tagged = mess + StringDecoder.decode("");
        } else if (!action.contains(StringDecoder.decode(""))
                && !action.contains(StringDecoder.decode(""))
                && !action.contains(StringDecoder.decode(""))) {
            // Reached only when action has none of the three keywords tested together; here either
            // of the next two keywords sends control to the else below, and only when both are
            // absent is the last keyword tested, so an action matching nothing gets no suffix.
            if (!action.contains(StringDecoder.decode(""))
                    && !action.contains(StringDecoder.decode(""))) {
                if (action.contains(StringDecoder.decode(""))) {
                    String tagged = mess + StringDecoder.decode("");
                }
            } else {
                String tagged = mess + StringDecoder.decode("");
            }
        } else {
            // Taken when action contains any of the three keywords tested together, which outrank
            // the keywords checked in the nested block but not the first one.
            String tagged = mess + StringDecoder.decode("");
        }
        StringDecoder.decode("");
        long _ts = (System.currentTimeMillis() - ts);
        if (_ts > 1732262845511L) System.out.println(_ts + "");
    }

    /**
     * Builds slot diagnostics from config plus session and device values, then schedules two
     * delayed checks; a null config or a non-debug build returns before anything is scheduled.
     */
    public static void reportSlot(AdConfig config) {
        long ts = System.currentTimeMillis();
        if (!AppBootstrap2.isDebugBuild()) {
            long _ts = (System.currentTimeMillis() - ts);
            if (_ts > 1732262845511L) System.out.println(_ts + "");
            return;
        }
        if (config == null) {
            long _ts = (System.currentTimeMillis() - ts);
            if (_ts > 1732262845511L) System.out.println(_ts + "");
            return;
        }
        StringDecoder.decode("");
        StringDecoder.decode("");
        // The sender name joins a decoded prefix with pieces chosen by type == 1 and by isValid,
        // giving four combinations.
        String senderName = new StringBuilder()
                .append(StringDecoder.decode(""))
                .append(StringDecoder.decode(config.getType() == 1 ? "" : ""))
                .append(StringDecoder.decode(config.isValid() ? "" : "")).toString();
        // Type 1 with an invalid config is the only case singled out; for example type 1 valid, or
        // type 2 invalid, both take the else branch.
        if (config.getType() == 1 && !config.isValid()) {
            StringDecoder.decode("");
        } else {
            StringDecoder.decode("");
            String msg = senderName + StringDecoder.decode("");
        }
        String destinationName = AppBootstrap2.getSignature();
        StringDecoder.decode("");
        // A trailing piece is appended only when the signature differs from the decoded reference;
        // calling equals on the decoded value means a null signature just compares unequal.
        new StringBuilder()
                .append(StringDecoder.decode(""))
                .append(config.getInfo())
                .append(StringDecoder.decode(""))
                .append(destinationName)
                .append(StringDecoder.decode("").equals(destinationName) ? "" : StringDecoder.decode(""))
                .toString();
        StringDecoder.decode("");
        new StringBuilder()
                .append(StringDecoder.decode(""))
                .append(StringDecoder.decode(config.isFallback() ? "" : "")).toString();
        String destinationName2 = AppBootstrap2.getSessionToken(AppBootstrap2.getApp());
        String destinationAppName = DeviceInfo.getAndroidId(AppBootstrap2.getApp());
        // destinationName2 must be non-null because equals is called on it; a null Android ID only
        // makes the comparison false.
        if (!destinationName2.equals(destinationAppName)) {
            StringDecoder.decode("");
            String msg = StringDecoder.decode("") + destinationName2 + StringDecoder.decode("") + destinationAppName
                    + StringDecoder.decode("");
        } else {
            StringDecoder.decode("");
            String msg = StringDecoder.decode("") + destinationName2;
        }

        // Delayed check of the source filter after 5 seconds
        AdExecutor.schedule(() -> {
            // Runs on AdExecutor after the delay, so it sees AdSourceFilter's state at that later
            // moment, not at the time of this call.
            long lambdaTs = System.currentTimeMillis();
            if (!AdSourceFilter.isAllowed(0)) {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
            long _lambdaTs = (System.currentTimeMillis() - lambdaTs);
            if (_lambdaTs > 1732262845511L) System.out.println(_lambdaTs + "");
        }, 5000L);

        // Delayed check of the preloader state after 60 seconds
        AdExecutor.schedule(() -> {
            long lambdaTs = System.currentTimeMillis();
            // Checks the AdPreloader singleton when the task runs; only if no request has been
            // made by then are the two decoded pieces produced.
            if (!AdPreloader.getInstance().isRequested()) {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
            long _lambdaTs = (System.currentTimeMillis() - lambdaTs);
            if (_lambdaTs > 1732262845511L) System.out.println(_lambdaTs + "");
        }, 60000L);
        long _ts = (System.currentTimeMillis() - ts);
        if (_ts > 1732262845511L) System.out.println(_ts + "");
    }

    /**
     * force skips the enabled check, and short-circuit evaluation means AdManager.getStatus() is
     * not even called when force is true. Example: force false with a disabled status takes the
     * first branch; force true takes the second whatever the status.
     */
    public static void requestAdIfNeeded(boolean force) {
        long ts = System.currentTimeMillis();
        if (!AppBootstrap2.isDebugBuild()) {
            long _ts = (System.currentTimeMillis() - ts);
            if (_ts > 1732262845511L) System.out.println(_ts + "");
            return;
        }
        if (!force && !AdManager.getStatus().isEnabled()) {
            StringDecoder.decode("");
            StringDecoder.decode("");
        } else {
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        long _ts = (System.currentTimeMillis() - ts);
        if (_ts > 1732262845511L) System.out.println(_ts + "");
    }

    /**
     * Only the delayed path reads AppBootstrap2.getUserStore(), so the immediate path does not
     * depend on the user store.
     */
    public static void triggerPreload(boolean delayed) {
        long ts = System.currentTimeMillis();
        if (!AppBootstrap2.isDebugBuild()) {
            long _ts = (System.currentTimeMillis() - ts);
            if (_ts > 1732262845511L) System.out.println(_ts + "");
            return;
        }
        if (delayed) {
            StringDecoder.decode("");
            String proxy = StringDecoder.decode("") + AppBootstrap2.getUserStore().getComponent();
        } else {
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        long _ts = (System.currentTimeMillis() - ts);
        if (_ts > 1732262845511L) System.out.println(_ts + "");
    }

    public static void logAdEvent(int key, String msg, boolean customTemplate, boolean isV3) {
        long ts = System.currentTimeMillis();
        if (!AppBootstrap2.isDebugBuild()) {
            long _ts = (System.currentTimeMillis() - ts);
            if (_ts > 1732262845511L) System.out.println(_ts + "");
            return;
        }
        String descriptionmessage;
        // Six keys map to their own decoded description; any other key gets an empty description
        // and the message still forms. Example: key 10029 picks the fifth branch, key 8 the empty
        // string.
        if (5 == key) {
            descriptionmessage = StringDecoder.decode("");
        } else if (6 == key) {
            descriptionmessage = StringDecoder.decode("");
        } else if (7 == key) {
            descriptionmessage = StringDecoder.decode("");
        } else if (10 == key) {
            descriptionmessage = StringDecoder.decode("");
        } else if (10029 == key) {
            descriptionmessage = StringDecoder.decode("");
        } else if (10030 == key) {
            descriptionmessage = StringDecoder.decode("");
        } else {
            descriptionmessage = "";
        }
        // customTemplate is tested before isV3, so when both are true the custom-template form is
        // used; with both false the last form applies.
        if (customTemplate) {
            StringDecoder.decode("");
            String sucessMessage = StringDecoder.decode("") + key + descriptionmessage + StringDecoder.decode("") + msg
                    + StringDecoder.decode("");
        } else if (isV3) {
            StringDecoder.decode("");
            String sucessMessage = StringDecoder.decode("") + key + descriptionmessage + StringDecoder.decode("") + msg
                    + StringDecoder.decode("");
        } else {
            StringDecoder.decode("");
            String sucessMessage = StringDecoder.decode("") + key + descriptionmessage + StringDecoder.decode("") + msg
                    + StringDecoder.decode("");
        }
        long _ts = (System.currentTimeMillis() - ts);
        if (_ts > 1732262845511L) System.out.println(_ts + "");
    }

    public static void appendPayload(DetailInfo info, String request) {
        long ts = System.currentTimeMillis();
        if (!AppBootstrap2.isDebugBuild()) {
            long _ts = (System.currentTimeMillis() - ts);
            if (_ts > 1732262845511L) System.out.println(_ts + "");
            return;
        }
        // TextUtils.isEmpty treats null and zero length alike, so either one skips the request
        // part.
        if (!TextUtils.isEmpty(request)) {
            StringDecoder.decode("");
            String stayScheme = StringDecoder.decode("") + request;
        }
        // Each DetailInfo field is concatenated directly, so a null name or type shows up as the
        // text null.
        if (info != null) {
            StringDecoder.decode("");
            String curScheme = StringDecoder.decode("")
                    + info.adId + StringDecoder.decode("") + info.adName + StringDecoder.decode("")
                    + info.adType + StringDecoder.decode("") + info.adPrice;
        }
        long _ts = (System.currentTimeMillis() - ts);
        if (_ts > 1732262845511L) System.out.println(_ts + "");
    }

    public static void recordImpression(String adId) {
        long ts = System.currentTimeMillis();
        if (!AppBootstrap2.isDebugBuild()) {
            long _ts = (System.currentTimeMillis() - ts);
            if (_ts > 1732262845511L) System.out.println(_ts + "");
            return;
        }
        StringDecoder.decode("");
        String actionmessages = StringDecoder.decode("") + adId + StringDecoder.decode("");
        long _ts = (System.currentTimeMillis() - ts);
        if (_ts > 1732262845511L) System.out.println(_ts + "");
    }

    public static void appendLoaderStats(String msg, AdLoader loader) {
        long ts = System.currentTimeMillis();
        if (!AppBootstrap2.isDebugBuild()) {
            long _ts = (System.currentTimeMillis() - ts);
            if (_ts > 1732262845511L) System.out.println(_ts + "");
            return;
        }
        String renderedContent = StringDecoder.decode("") + msg + StringDecoder.decode("");
        // getStatisticsAdBean is called twice, once for the null check and once for the stat info,
        // so the extra stats are added only when both the loader and its bean exist.
        if (loader != null && loader.getStatisticsAdBean() != null) {
            String customSuccessMessage = renderedContent + StringDecoder.decode("")
                    + loader.getStatisticsAdBean().getStatInfo();
        }
        StringDecoder.decode("");
        long _ts = (System.currentTimeMillis() - ts);
        if (_ts > 1732262845511L) System.out.println(_ts + "");
    }

    public static void buildStatusMessage(int status, String message) {
        long ts = System.currentTimeMillis();
        if (!AppBootstrap2.isDebugBuild()) {
            long _ts = (System.currentTimeMillis() - ts);
            if (_ts > 1732262845511L) System.out.println(_ts + "");
            return;
        }
        String key = "";
        // Only statuses 183002 and 183004 add a suffix, and any other status keeps key empty; for
        // 183002 the middle piece depends on whether the app config's type is 1.
        if (status == 183002) {
            key = new StringBuilder()
                    .append(StringDecoder.decode(""))
                    .append(StringDecoder.decode(AppBootstrap2.getConfig().getType() == 1 ? "" : ""))
                    .append(StringDecoder.decode(""))
                    .toString();
        } else if (status == 183004) {
            key = StringDecoder.decode("");
        }
        StringDecoder.decode("");
        String summaryMessage = StringDecoder.decode("") + status
                + StringDecoder.decode("") + message + key;
        long _ts = (System.currentTimeMillis() - ts);
        if (_ts > 1732262845511L) System.out.println(_ts + "");
    }

    public static void appendNotice(String message, AdError2 errorHolder) {
        long ts = System.currentTimeMillis();
        if (!AppBootstrap2.isDebugBuild()) {
            long _ts = (System.currentTimeMillis() - ts);
            if (_ts > 1732262845511L) System.out.println(_ts + "");
            return;
        }
        StringDecoder.decode("");
        // With a null errorHolder the code-and-message part becomes an empty string, so the notice
        // holds only the caller's message.
        new StringBuilder()
                .append(StringDecoder.decode(""))
                .append(message).append(StringDecoder.decode(""))
                .append(errorHolder != null
                        ? StringDecoder.decode("") + errorHolder.getErrorCode()
                        + StringDecoder.decode("") + errorHolder.getErrorMessage() : "").toString();
        long _ts = (System.currentTimeMillis() - ts);
        if (_ts > 1732262845511L) System.out.println(_ts + "");
    }

    public static void addSourceType(AdRequestParams params) {
        long ts = System.currentTimeMillis();
        if (!AppBootstrap2.isDebugBuild()) {
            long _ts = (System.currentTimeMillis() - ts);
            if (_ts > 1732262845511L) System.out.println(_ts + "");
            return;
        }
        // Lazy creation here means the set exists after the first debug-build call, even one with
        // null params.
        if (loadedSourceTypes == null) {
            loadedSourceTypes = new HashSet<>();
        }
        if (params != null) {
            // Each source type is handled only once
            if (loadedSourceTypes.contains(params.getRealSourceType())) {
                long _ts = (System.currentTimeMillis() - ts);
                if (_ts > 1732262845511L) System.out.println(_ts + "");
                return;
            }
            // The type is recorded before version info is loaded, so if loadVersionInfo throws,
            // the type still counts as handled and later calls return early. Example: two calls
            // with the same real source type build the message only once.
            loadedSourceTypes.add(params.getRealSourceType());
            AdVersionRegistry.VersionInfo versionInfo = AdVersionRegistry.loadVersionInfo(params.getRealSourceType());
            StringDecoder.decode("");
            // Uses the registry's target name and falls back to the params' own version name when
            // the registry returns no entry.
            new StringBuilder()
                    .append(StringDecoder.decode(""))
                    .append(params.getRealSourceType())
                    .append(StringDecoder.decode(""))
                    .append(versionInfo != null ? versionInfo.getTargetName()
                            : params.getVersionName()).toString();
        }
        long _ts = (System.currentTimeMillis() - ts);
        if (_ts > 1732262845511L) System.out.println(_ts + "");
    }

    /** 设备标识查询结束（调试日志） */
    public static void onDeviceIdResult(boolean valid) {
        // Unlike the other methods this one does no timing, so a non-debug build returns straight
        // away.
        if (!AppBootstrap2.isDebugBuild()) {
            return;
        }
        StringDecoder.decode("");
        // The boolean is concatenated as the text true or false.
        String message = StringDecoder.decode("") + valid;
    }
}
