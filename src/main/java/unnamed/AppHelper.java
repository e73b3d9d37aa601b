/*
 * Static helpers for an ad module: resolving a Context, launching installed apps or WeChat mini
 * programs on AdExecutor, and downloading an APK for an AdRecord, then installing it. downloadFile
 * reads the url and tag from the record's ChildBundle. It can register the url in loadingStates
 * with the caller's install flag, and it starts a DownloadTask whose callback uses that entry to
 * decide the completion path. processDownloadTask sits in front of downloadFile: it first tries
 * AppLauncher.launchFromConfig and picks the download mode from the result. Most methods wrap
 * their work in the same wall-clock timing check, which prints only when elapsed time passes a
 * fixed threshold.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.AppUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.cyridor.yun.meteor.util.MeteorTrack;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Each public method here is static, and the only shared state is the loadingStates map.
 */
public class AppHelper {
    /**
     * Maps a download url to its install flag while a non-range download is in flight. Callbacks
     * remove the entry on complete or error, and onComplete treats a missing key as "not
     * registered" and returns early. The concurrent map lets callers and download callbacks read
     * and write it without extra locking.
     */
    public static final ConcurrentHashMap<String, Boolean> loadingStates = new ConcurrentHashMap<>();

    /**
     * Returns AppBootstrap2.isDebugBuild() unchanged; the timing wrapper does not affect the
     * result.
     */
    public static boolean checkReady() {
        long start = System.currentTimeMillis();
        boolean result = AppBootstrap2.isDebugBuild();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845838L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * The rangeReport flag picks both the tracking event and whether the url is registered. True
     * means reportPlayRange with no loadingStates entry, so onComplete later returns before
     * reporting or installing. False means reportPlayedOnce and registering url mapped to
     * installAfterDownload.
     */
    public static void downloadFile(AdRecord adRecord, long startTime, boolean installAfterDownload, int trackType, boolean rangeReport) {
        long start = System.currentTimeMillis();
        final String url;
        String tag = "";
        // Any missing link in the record, listener or bundle chain leaves the url empty and ends
        // the method before a task is created.
        if (adRecord != null && adRecord.getListener() != null && adRecord.getListener().getBundle() != null) {
            ChildBundle bundle = adRecord.getListener().getBundle();
            url = bundle.getUrl();
            tag = bundle.getTag();
            // The priority is set to STATE_START as soon as a usable bundle is found, before the
            // url is checked for emptiness.
            adRecord.setPriority(HaltConfig.STATE_START);
        } else {
            url = "";
        }
        if (TextUtils.isEmpty(url)) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1732262845838L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        // The file name comes from hashName(url), so repeated calls for the same url target the
        // same path.
        String fileName = hashName(url) + StringDecoder.decode("");
        String path = FileHelper.getDownloadDir() + File.separator + StringDecoder.decode("") + File.separator + fileName;
        StringDecoder.decode("");
        String sb = StringDecoder.decode("") + path + StringDecoder.decode("") + url + StringDecoder.decode("") + installAfterDownload + StringDecoder.decode("") + tag;
        // realTime is captured here and read again in onComplete as the start of the finished
        // interval.
        long realTime = SystemClock.elapsedRealtime();
        if (rangeReport) {
            MeteorTrack.reportPlayRange(adRecord, startTime, realTime, trackType);
        } else {
            // Registration happens before the task starts, so the entry exists by the time any
            // callback can run.
            loadingStates.put(url, installAfterDownload);
            MeteorTrack.reportPlayedOnce(adRecord, startTime, realTime, trackType);
        }
        DownloadTask task = DownloadManager.getInstance().newTask(url).setPath(path);
        // A copy of tag that the anonymous callback can capture.
        String finalTag = tag;
        task.setCallback(new DownloadCallback() {
            @Override
            public void onStart(DownloadTask downloadTask) {
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1732262845838L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onProgress(DownloadTask downloadTask, int current, int total) {
                long start = System.currentTimeMillis();
                StringDecoder.decode("");
                // The percentage uses float math and guards a zero total. For example, current 512
                // of total 2048 gives 25, and total 0 gives 0 instead of a division by zero.
                String sb = StringDecoder.decode("") + finalTag + StringDecoder.decode("") + (total > 0 ? (int) ((((float) current) * 100.0f) / ((float) total)) : 0) + StringDecoder.decode("") + current + StringDecoder.decode("") + total;
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1732262845838L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onSuccess(DownloadTask downloadTask, int current, int total) {
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1732262845838L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onComplete(DownloadTask downloadTask) {
                long start = System.currentTimeMillis();
                // An unregistered url gets here from a rangeReport download, or from a url whose
                // entry was already removed. It is not reported as finished and not installed.
                if (!getLoadingStates().containsKey(url)) {
                    StringDecoder.decode("");
                    String sb = StringDecoder.decode("") + finalTag + StringDecoder.decode("");
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1732262845838L) {
                        System.out.println(elapsed + "");
                    }
                    return;
                }
                long completeTime = SystemClock.elapsedRealtime();
                // The finished interval runs from the realTime captured when the task was created
                // to now.
                MeteorTrack.reportFinished(adRecord, realTime, completeTime, trackType);
                // Install only when the download was registered with installAfterDownload set
                boolean skipInstall = getLoadingStates().containsKey(url) && !Boolean.TRUE.equals(getLoadingStates().get(url));
                StringDecoder.decode("");
                String sb = StringDecoder.decode("") + finalTag + StringDecoder.decode("") + downloadTask.getPath() + StringDecoder.decode("") + !skipInstall;
                if (!skipInstall) {
                    // When isPackageAllowed reports true for the tag, nothing is installed. This
                    // return comes before the cleanup below, so the url's entry stays in
                    // loadingStates.
                    if (isPackageAllowed(getContext(), finalTag)) {
                        StringDecoder.decode("");
                        String sb2 = StringDecoder.decode("") + finalTag + StringDecoder.decode("");
                        long elapsed2 = System.currentTimeMillis() - start;
                        if (elapsed2 > 1732262845838L) {
                            System.out.println(elapsed2 + "");
                        }
                        return;
                    } else if (isAppForeground()) {
                        // The install reads the path computed in downloadFile, not the task's own
                        // getPath().
                        installApk(resolveContext(null), path);
                        long realTime2 = SystemClock.elapsedRealtime();
                        MeteorTrack.reportDelayed(adRecord, completeTime, realTime2, trackType);
                        ActivityTracker.scheduleTimedTrack(HaltConfig.STATE_START, HaltConfig.STATE_PAUSE, HaltConfig.STATE_DONE, HaltConfig.STATE_FAILED, finalTag, adRecord, realTime2, trackType);
                    } else {
                        StringDecoder.decode("");
                        String sb3 = StringDecoder.decode("") + finalTag + StringDecoder.decode("");
                        ActivityTracker.scheduleResumeCheck(HaltConfig.STATE_START, finalTag, adRecord, trackType);
                    }
                }
                // Removing the entry makes a second onComplete for the same url take the early
                // unregistered return.
                if (getLoadingStates().containsKey(url)) {
                    getLoadingStates().put(url, Boolean.TRUE);
                    getLoadingStates().remove(url);
                }
                StringDecoder.decode("");
                String sb4 = StringDecoder.decode("") + getLoadingStates();
                long elapsed3 = System.currentTimeMillis() - start;
                if (elapsed3 > 1732262845838L) {
                    System.out.println(elapsed3 + "");
                }
            }

            @Override
            public void onError(DownloadTask downloadTask, Throwable th) {
                long start = System.currentTimeMillis();
                StringDecoder.decode("");
                StringDecoder.decode("");
                // Errors are sent to AdEventTracker with the application context; the Throwable
                // itself is not passed along.
                AdEventTracker.trackError(getContext(), StringDecoder.decode(""));
                // Clearing the entry on error lets a later downloadFile for the same url register
                // again with a fresh install flag.
                if (getLoadingStates().containsKey(url)) {
                    getLoadingStates().put(url, Boolean.TRUE);
                    getLoadingStates().remove(url);
                }
                long current = System.currentTimeMillis() - start;
                if (current > 1732262845838L) {
                    System.out.println(current + "");
                }
            }

            // Cancellation leaves any loadingStates entry in place, so the url stays registered.
            @Override
            public void onCancel(DownloadTask downloadTask, int current, int total) {
                long start = System.currentTimeMillis();
                StringDecoder.decode("");
                StringDecoder.decode("");
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1732262845838L) {
                    System.out.println(elapsed + "");
                }
            }
        }).start();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845838L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Always the Application from AppBootstrap2, never an Activity, so it suits starting
     * activities only with a new-task flag.
     */
    public static Context getContext() {
        long start = System.currentTimeMillis();
        Application app = AppBootstrap2.getApp();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845838L) {
            System.out.println(elapsed + "");
        }
        return app;
    }

    /**
     * The package name is checked on the calling thread, but the lookup and launch run on
     * AdExecutor, so the method returns before the app opens.
     */
    public static void launchApp(final Context context, final String packageName, final AdRecord adRecord, final int openType) {
        long start = System.currentTimeMillis();
        if (TextUtils.isEmpty(packageName)) {
            AdEventTracker.trackError(getContext(), StringDecoder.decode(""));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1732262845838L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        AdExecutor.execute(() -> {
            long start1 = System.currentTimeMillis();
            Context resolveContext = resolveContext(context);
            try {
                // getLaunchIntentForPackage returns null when the package is not installed or has
                // no launcher activity. The setFlags call below then throws, and the catch reports
                // the error.
                Intent launchIntent = resolveContext.getPackageManager().getLaunchIntentForPackage(packageName);
                launchIntent.setFlags(270663680);
                resolveContext.startActivity(launchIntent);
                // Click info is reported only with a record and an openType other than 1 or 2;
                // launch failures skip it, since the throw jumps to the catch.
                if (adRecord != null && openType != 1 && openType != 2) {
                    MeteorTrack.reportClickInfo(adRecord, openType);
                }
            } catch (Throwable th) {
                th.printStackTrace();
                AdEventTracker.trackError(getContext(), StringDecoder.decode(""));
            }
            long elapsed1 = System.currentTimeMillis() - start1;
            if (elapsed1 > 1732262845838L) {
                System.out.println(elapsed1 + "");
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845838L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns the fixed value 30600 on every call.
     */
    public static int getDefaultCode() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845838L) {
            System.out.println(elapsed + "");
        }
        return 30600;
    }

    /**
     * supportRequestWindowFeature only takes effect before the activity's content is set, so call
     * this early in onCreate. A null activity is ignored.
     */
    public static void hideActionBarFullscreen(AppCompatActivity appCompatActivity) {
        long start = System.currentTimeMillis();
        if (appCompatActivity != null) {
            appCompatActivity.supportRequestWindowFeature(1);
            appCompatActivity.getWindow().setFlags(1024, 1024);
            // The support action bar is null when the theme has none, hence the check before
            // hiding.
            if (appCompatActivity.getSupportActionBar() != null) {
                appCompatActivity.getSupportActionBar().hide();
            }
            appCompatActivity.getWindow().getDecorView().setSystemUiVisibility(5894);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845838L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns the same shared map as loadingStates, as a raw type, so callers read values back as
     * Object.
     */
    public static ConcurrentHashMap getLoadingStates() {
        long start = System.currentTimeMillis();
        ConcurrentHashMap<String, Boolean> concurrentHashMap = loadingStates;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845838L) {
            System.out.println(elapsed + "");
        }
        return concurrentHashMap;
    }

    /**
     * Returns DebugChecker.check on the resolved context; a null argument falls back to the
     * Application.
     */
    public static boolean isAppInstalled(Context context) {
        long start = System.currentTimeMillis();
        boolean check = DebugChecker.check(resolveContext(context));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845838L) {
            System.out.println(elapsed + "");
        }
        return check;
    }

    /**
     * Returns AlgStrategyTracker.getCount().getScore() as is.
     */
    public static long getCacheSize() {
        long start = System.currentTimeMillis();
        long remoteLoadCount = AlgStrategyTracker.getCount().getScore();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845838L) {
            System.out.println(elapsed + "");
        }
        return remoteLoadCount;
    }

    /**
     * Every failure is caught and printed, so the caller cannot tell whether the install screen
     * opened. A missing file or a FileProvider authority that does not match the manifest makes
     * getUriForFile throw into that catch.
     */
    public static void installApk(Context context, String apkPath) {
        long start = System.currentTimeMillis();
        try {
            StringDecoder.decode("");
            String message = StringDecoder.decode("") + apkPath;
            Context resolveContext = resolveContext(context);
            Intent intent = new Intent(StringDecoder.decode(""));
            // The authority is the resolved context's package name plus a fixed suffix, so it
            // follows the host app's package.
            intent.setDataAndType(FileProvider.getUriForFile(resolveContext, resolveContext.getPackageName() + StringDecoder.decode(""), new File(apkPath)), StringDecoder.decode(""));
            intent.addFlags(268435457);
            resolveContext.startActivity(intent);
        } catch (Throwable th) {
            th.printStackTrace();
            StringDecoder.decode("");
            String sb = StringDecoder.decode("") + th.toString();
        }
        long current = System.currentTimeMillis() - start;
        if (current > 1732262845838L) {
            System.out.println(current + "");
        }
    }

    public static boolean isAppForeground() {
        long start = System.currentTimeMillis();
        boolean isAppForeground = AppUtils.isAppForeground();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845838L) {
            System.out.println(elapsed + "");
        }
        return isAppForeground;
    }

    /**
     * A non-null context is returned unchanged and null becomes the Application. Any method taking
     * a Context through here accepts null.
     */
    public static Context resolveContext(Context context) {
        long start = System.currentTimeMillis();
        if (context != null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1732262845838L) {
                System.out.println(elapsed + "");
            }
            return context;
        }
        Application app = AppBootstrap2.getApp();
        long elapsed2 = System.currentTimeMillis() - start;
        if (elapsed2 > 1732262845838L) {
            System.out.println(elapsed2 + "");
        }
        return app;
    }

    /**
     * Returns TimeFormatter.format applied to the Application.
     */
    public static String getChannelName() {
        long start = System.currentTimeMillis();
        String format = TimeFormatter.format(AppBootstrap2.getApp());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845838L) {
            System.out.println(elapsed + "");
        }
        return format;
    }

    /**
     * Delegates to StringCodec.encode; downloadFile uses it to turn a url into a file name.
     */
    public static String hashName(String text) {
        long start = System.currentTimeMillis();
        String encode = StringCodec.encode(text);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845838L) {
            System.out.println(elapsed + "");
        }
        return encode;
    }

    /**
     * Adding 0.5 before the int cast rounds positive values to nearest. For example, 10 dp at
     * density 2.75 gives 27.5 + 0.5 = 28 px. Negative inputs truncate toward zero instead.
     */
    public static int dpToPx(float f) {
        long start = System.currentTimeMillis();
        int app = (int) ((f * AppBootstrap2.getApp().getResources().getDisplayMetrics().density) + 0.5f);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845838L) {
            System.out.println(elapsed + "");
        }
        return app;
    }

    /**
     * Unlike most methods here, the context is not resolved, so null throws. When external storage
     * is unavailable, getExternalCacheDir returns null and the File resolves against a relative
     * path.
     */
    public static File getExternalCacheDir(Context context) {
        long start = System.currentTimeMillis();
        File file = new File(context.getExternalCacheDir(), StringDecoder.decode(""));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845838L) {
            System.out.println(elapsed + "");
        }
        return file;
    }

    /**
     * All checks and the WeChat call run on AdExecutor; each failure goes to AdEventTracker and
     * nothing reaches the caller.
     */
    public static void launchMiniProgram(final Context context, final String appId, final String originId, final String urlSuffix) {
        long start = System.currentTimeMillis();
        AdExecutor.execute(() -> {
            long start1 = System.currentTimeMillis();
            // The WeChat app id comes from getProcessName() first; appId is used only when that
            // value is empty.
            String processName = getProcessName();
            if (TextUtils.isEmpty(processName)) {
                processName = appId;
            }
            if (TextUtils.isEmpty(processName)) {
                AdEventTracker.trackError(getContext(), StringDecoder.decode(""));
                long elapsed = System.currentTimeMillis() - start1;
                if (elapsed > 1732262845838L) {
                    System.out.println(elapsed + "");
                }
                return;
            } else if (TextUtils.isEmpty(originId)) {
                AdEventTracker.trackError(getContext(), StringDecoder.decode(""));
                long elapsed2 = System.currentTimeMillis() - start1;
                if (elapsed2 > 1732262845838L) {
                    System.out.println(elapsed2 + "");
                }
                return;
            } else {
                try {
                    // The resolved id is passed to createWXAPI as the WeChat app id. originId
                    // becomes the mini program's user name and the path is a fixed prefix followed
                    // by urlSuffix.
                    IWXAPI createWXAPI = WXAPIFactory.createWXAPI(resolveContext(context), processName);
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = originId;
                    req.path = StringDecoder.decode("") + urlSuffix;
                    req.miniprogramType = 0;
                    createWXAPI.sendReq(req);
                    StringDecoder.decode("");
                    String sb = StringDecoder.decode("") + processName + StringDecoder.decode("") + appId + StringDecoder.decode("") + originId + StringDecoder.decode("") + req.path;
                } catch (Throwable th) {
                    AdEventTracker.trackError(getContext(), StringDecoder.decode(""));
                }
                long elapsed3 = System.currentTimeMillis() - start1;
                if (elapsed3 > 1732262845838L) {
                    System.out.println(elapsed3 + "");
                }
            }

        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845838L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * A null record, listener or bundle makes this do nothing. Otherwise it launches or downloads
     * depending on the bundle's action and whether AppLauncher succeeded.
     */
    public static void processDownloadTask(AdRecord adRecord, long startTime, int trackType) {
        long start = System.currentTimeMillis();
        if (!(adRecord == null || adRecord.getListener() == null || adRecord.getListener().getBundle() == null)) {
            ChildBundle bundle = adRecord.getListener().getBundle();
            boolean launched = false;
            // Only the STATE_SUCCESS and STATE_ERROR actions try a launch; any other action goes
            // straight to an install download.
            if (bundle.getAction() == HaltConfig.STATE_SUCCESS || bundle.getAction() == HaltConfig.STATE_ERROR) {
                launched = AppLauncher.launchFromConfig(adRecord);
            }
            StringDecoder.decode("");
            new StringBuilder().append(StringDecoder.decode("")).append(bundle.getTag()).append(StringDecoder.decode(launched ? "" : "")).toString();
            // After a successful launch, STATE_ERROR also schedules a resume check and a download
            // without install. STATE_SUCCESS only schedules the timed track. Both mark the record
            // with STATE_SUCCESS priority.
            if (launched) {
                ActivityTracker.scheduleTimedTrack(HaltConfig.STATE_SUCCESS, HaltConfig.STATE_PAUSE, HaltConfig.STATE_DONE, HaltConfig.STATE_FAILED, bundle.getTag(), adRecord, SystemClock.elapsedRealtime(), trackType);
                if (bundle.getAction() == HaltConfig.STATE_ERROR) {
                    ActivityTracker.scheduleResumeCheck(HaltConfig.STATE_SUCCESS, bundle.getTag(), adRecord, trackType);
                }
                if (bundle.getAction() == HaltConfig.STATE_ERROR) {
                    downloadFile(adRecord, startTime, false, trackType, false);
                }
                adRecord.setPriority(HaltConfig.STATE_SUCCESS);
            } else {
                // When the launch fails or is not tried, the APK is downloaded and installed on
                // completion.
                downloadFile(adRecord, startTime, true, trackType, false);
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845838L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns a fixed decoded string, the same on every call.
     */
    public static String getDefaultText() {
        long start = System.currentTimeMillis();
        String decode = StringDecoder.decode("");
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845838L) {
            System.out.println(elapsed + "");
        }
        return decode;
    }

    /**
     * The suffix is joined with a fixed separator only when non-empty, and the result is capped at
     * 256 chars. For example, a 250-char text plus separator plus a 10-char suffix is cut to its
     * first 256 chars. A null text with an empty suffix throws at the length check.
     */
    public static String appendAndTruncate(String text, String suffix) {
        long start = System.currentTimeMillis();
        if (!TextUtils.isEmpty(suffix)) {
            text = text + StringDecoder.decode("") + suffix;
        }
        if (text.length() > 256) {
            String substring = text.substring(0, 256);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1732262845838L) {
                System.out.println(elapsed + "");
            }
            return substring;
        }
        long elapsed2 = System.currentTimeMillis() - start;
        if (elapsed2 > 1732262845838L) {
            System.out.println(elapsed2 + "");
        }
        return text;
    }

    /**
     * Delegates to ActivityNavigator.isAllowed. onComplete passes the download tag as the package
     * name to decide whether to skip installing.
     */
    public static boolean isPackageAllowed(Context context, String packageName) {
        long start = System.currentTimeMillis();
        boolean isAllowed = ActivityNavigator.isAllowed(resolveContext(context), packageName);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845838L) {
            System.out.println(elapsed + "");
        }
        return isAllowed;
    }

    /**
     * Returns AppBootstrap2.getBaseUrl(); launchMiniProgram uses it as the WeChat app id.
     */
    public static String getProcessName() {
        long start = System.currentTimeMillis();
        String baseUrl = AppBootstrap2.getBaseUrl();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845838L) {
            System.out.println(elapsed + "");
        }
        return baseUrl;
    }

    /**
     * Returns total device memory in bytes from ActivityManager.MemoryInfo, or 0 when the service
     * lookup or query throws.
     */
    public static long getMemoryTotal() {
        long start = System.currentTimeMillis();
        long memoryTotal = 0;
        try {
            ActivityManager activityManager = (ActivityManager) AppBootstrap2.getApp().getSystemService(StringDecoder.decode(""));
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            memoryTotal = memoryInfo.totalMem;
            long availMem = memoryInfo.availMem;
            StringDecoder.decode("");
            String sb = StringDecoder.decode("") + memoryTotal + StringDecoder.decode("") + availMem;
        } catch (Throwable th) {
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845838L) {
            System.out.println(elapsed + "");
        }
        return memoryTotal;
    }
}
