/*
 * Obtains a device ID from Main and ties it to the current user. init restores any cached cdid,
 * starts Main and calls queryDeviceId. Its asynchronous callback, onDeviceIdReceived, validates
 * the result and retries once on an invalid one. It then marks the manager initialized, notifies
 * the config listener and runs the tasks queued by runWhenInitialized. A new valid ID is uploaded
 * through updateCdid at once, or kept in pendingCdid until flushPendingCdid, and a successful
 * upload caches it in PrefsStore for the next init.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import cn.shuzilm.core.Main;

import com.cyridor.yun.common.base.services.IUserService;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.CRC32;

import org.json.JSONObject;

public class SdkManager {
    /**
     * Counts invalid device-ID results and is never reset, so only the first invalid result in the
     * process triggers a retry.
     */
    public int attemptCount = 0;
    public static volatile SdkManager instance;
    public Context context;
    /**
     * Set once the first query finishes, valid or not; until then runWhenInitialized queues tasks
     * instead of running them.
     */
    public AtomicBoolean initialized = new AtomicBoolean(false);
    public volatile String deviceId = null;
    /**
     * Device ID waiting for user info before upload; null or empty means nothing is pending.
     */
    public String pendingCdid;

    public List<Runnable> pendingTasks = new CopyOnWriteArrayList<Runnable>();
    public List<BidCallback<String>> callbacks = new CopyOnWriteArrayList<BidCallback<String>>();

    /**
     * A successful upload lands here, and caching the cdid in PrefsStore lets init put it back
     * into the session before the next query.
     */
    private void handleCdidResponse(String cdid, JSONObject response) {
        long startMillis = System.currentTimeMillis();
        // 保存cdid
        new PrefsStore(context, StringDecoder.decode("")).putString(StringDecoder.decode(""), cdid);
        StringDecoder.decode("");
        StringDecoder.decode("");
        long elapsedMillis = System.currentTimeMillis()-startMillis;
        if(elapsedMillis>1732262845848L){
            System.out.println(elapsedMillis+"");
        }
    }

    /**
     * Double-checked locking: the unsynchronized read skips the lock once an instance exists, and
     * the second read inside the lock stops two threads that both saw null from each creating one.
     */
    public static SdkManager getInstance() {
        long startMillis = System.currentTimeMillis();
        SdkManager localInstance = instance;
        if (localInstance == null) {
            synchronized (SdkManager.class) {
                localInstance = instance;
                if (localInstance == null) {
                    instance = localInstance = new SdkManager();
                }
            }
        }
        long elapsedMillis = System.currentTimeMillis()-startMillis;
        if(elapsedMillis>1732262845848L){
            System.out.println(elapsedMillis+"");
        }
        return instance;
    }

    /**
     * Callback from Main.getQueryID; startTime is the elapsedRealtime taken when that query began.
     */
    private void onDeviceIdReceived(long startTime, String result) {
        long startMillis = System.currentTimeMillis();
        boolean empty = TextUtils.isEmpty(result);
        // 结果为空或全为'0'时视为无效
        boolean isValid = false;
        // A result with any non-'0' character after trimming is valid; "0000" or whitespace-only
        // input stays invalid.
        if (!empty) {
            char[] charArray = result.trim().toCharArray();
            for (char ch : charArray) {
                if (ch != '0') {
                    isValid = true;
                    break;
                }
            }
        }
        StringDecoder.decode("");
        String logMessage = StringDecoder.decode("") + result;
        if (!isValid) {
            String param = StringDecoder.decode("");
            StringDecoder.decode("");
            if (AppBootstrap2.isReportEnabled() && DeviceInfo.isNetworkConnected(context)) {
                AdEventTracker.report(context, param, true);
            }
            // On the first invalid result the count becomes 1 and the query is reissued without
            // finishing. A second invalid result makes it 2 and falls through, so initialization
            // completes with isValid false.
            attemptCount++;
            if (attemptCount <= 1) {
                queryDeviceId();
                long elapsedMillis = System.currentTimeMillis()-startMillis;
                if(elapsedMillis>1732262845848L){
                    System.out.println(elapsedMillis+"");
                }
                return;
            }
        }else{
            StringDecoder.decode("");
            StringDecoder.decode("");
            // Only a valid ID reaches the session; an invalid one leaves the cdid that was there
            // before.
            setUserId(result);
        }
        // Each retry captures its own startTime, so this measures only the final attempt.
        long elapsed = SystemClock.elapsedRealtime() - startTime;
        StringDecoder.decode("");
        String param2 = StringDecoder.decode("") + elapsed + StringDecoder.decode("");
        RequestTracker.record(StringDecoder.decode(""), AppBootstrap2.getSession().getCdid(), elapsed);
        // Set before draining the queue so that later runWhenInitialized calls run their tasks
        // immediately.
        initialized.set(true);
        ConfigListener init = AppBootstrap2.getConfig().getListener();
        if (init != null) {
            // On an invalid result the listener still receives the session cdid, which may be the
            // value restored from PrefsStore in init.
            init.onResult(isValid, AppBootstrap2.getSession().getCdid());
        }

        if (pendingTasks.size() > 0) {
            // Queued tasks run in insertion order on the thread delivering the result, and the
            // list is cleared afterwards.
            for (Runnable task : pendingTasks) {
                task.run();
            }
            pendingTasks.clear();
        }
        AdRequestHelper.onDeviceIdResult(isValid);
        long elapsedMillis = System.currentTimeMillis()-startMillis;
        if(elapsedMillis>1732262845848L){
            System.out.println(elapsedMillis+"");
        }
    }

    /**
     * Builds the hash argument for getQueryID: the CRC32 of the message bytes in the default
     * charset, formatted and lower-cased, placed before the message and a suffix. Any exception
     * yields null.
     */
    public final String computeDeviceHash() {
        long startMillis = System.currentTimeMillis();
        try {
            String message = AppBootstrap2.getMessagePrefix() + AppBootstrap2.getMessageBody(context);
            CRC32 crc32 = new CRC32();
            crc32.update(message.getBytes());
            String result = String.format(StringDecoder.decode(""), crc32.getValue()).toLowerCase() + message + StringDecoder.decode("");
            long elapsedMillis = System.currentTimeMillis()-startMillis;
            if(elapsedMillis>1732262845848L){
                System.out.println(elapsedMillis+"");
            }
            return result;
        } catch (Exception e) {
            long elapsedMillis = System.currentTimeMillis()-startMillis;
            if(elapsedMillis>1732262845848L){
                System.out.println(elapsedMillis+"");
            }
            return null;
        }
    }

    /**
     * Runs the task now if the device-ID query has finished, otherwise defers it to
     * onDeviceIdReceived.
     */
    public void runWhenInitialized(Runnable task) {
        long startMillis = System.currentTimeMillis();
        if (initialized.get()) {
            if (task != null) {
                task.run();
            }
        } else {
            pendingTasks.add(task);
        }

        long elapsedMillis = System.currentTimeMillis()-startMillis;
        if(elapsedMillis>1732262845848L){
            System.out.println(elapsedMillis+"");
        }
    }


    /**
     * Needs context set by init first, because Main.getQueryID and computeDeviceHash both read it.
     */
    public final void queryDeviceId() {
        long startMillis = System.currentTimeMillis();
        long startTime = SystemClock.elapsedRealtime();
        Main.getQueryID(context, AppBootstrap2.getSignature(), computeDeviceHash(), 1, result -> {
            onDeviceIdReceived(startTime, result);
        });

        long elapsedMillis = System.currentTimeMillis()-startMillis;
        if(elapsedMillis>1732262845848L){
            System.out.println(elapsedMillis+"");
        }
    }

    /**
     * An empty app key reports failure to the listener at once and returns before context is set,
     * so no query runs and initialized stays false.
     */
    public void init(Application application, AdConfig config) {
        long startMillis = System.currentTimeMillis();
        String appKey = config.getAppKey();
        if (TextUtils.isEmpty(appKey)) {
            ConfigListener listener = config.getListener();
            if (listener != null) {
                listener.onResult(false, null);
            }
            StringDecoder.decode("");
            long elapsedMillis = System.currentTimeMillis()-startMillis;
            if(elapsedMillis>1732262845848L){
                System.out.println(elapsedMillis+"");
            }
            return;
        }
        this.context = application;

        PrefsStore preferencesUtil = new PrefsStore(application, StringDecoder.decode(""));
        // Restoring the cached cdid before querying lets setUserId see an unchanged ID and skip a
        // repeat upload.
        String cdid = preferencesUtil.getString(StringDecoder.decode(""));
        if (!TextUtils.isEmpty(cdid)) {
            AppBootstrap2.setCdid(cdid);
        }
        Main.init(application, appKey);
        Main.setConfig(StringDecoder.decode(""), StringDecoder.decode(""));
        Main.setConfig(StringDecoder.decode(""), StringDecoder.decode(""));
        queryDeviceId();
        long elapsedMillis = System.currentTimeMillis()-startMillis;
        if(elapsedMillis>1732262845848L){
            System.out.println(elapsedMillis+"");
        }
    }

    /**
     * The session cdid changes before any upload. If getWxUserInfo returns null, the upload waits
     * for flushPendingCdid; otherwise it is sent now.
     */
    public final void setUserId(String result) {
        long startMillis = System.currentTimeMillis();
        String userId = AppBootstrap2.getSession().getCdid();
        if (!result.equals(userId)) {
            AppBootstrap2.setCdid(result);
            IUserService userService = ServiceRegistry.getService(IUserService.class);
            if (userService.getWxUserInfo() == null) {
                pendingCdid = result;
                StringDecoder.decode("");
                StringDecoder.decode("");
                long elapsedMillis = System.currentTimeMillis()-startMillis;
                if(elapsedMillis>1732262845848L){
                    System.out.println(elapsedMillis+"");
                }
                return;
            }
            updateCdid(result);
        }else{
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        long elapsedMillis = System.currentTimeMillis()-startMillis;
        if(elapsedMillis>1732262845848L){
            System.out.println(elapsedMillis+"");
        }
    }

    /**
     * Sends the waiting ID at most once, then clears it; with nothing pending it does nothing.
     */
    public void flushPendingCdid() {
        long startMillis = System.currentTimeMillis();
        if (!TextUtils.isEmpty(pendingCdid)) {
            updateCdid(pendingCdid);
            pendingCdid = null;
        }
        long elapsedMillis = System.currentTimeMillis()-startMillis;
        if(elapsedMillis>1732262845848L){
            System.out.println(elapsedMillis+"");
        }
    }

    /**
     * On success handleCdidResponse caches the cdid locally, while the error handler leaves the
     * session and the cache unchanged.
     */
    public final void updateCdid(String cdid) {
        long startMillis = System.currentTimeMillis();
        ServiceRegistry.getService(IUserService.class)
                .updateUserCdid(cdid, response -> handleCdidResponse(cdid, response), error -> {
                    long errorStartMillis = System.currentTimeMillis();
                    StringDecoder.decode("");
                    String errorMessage = StringDecoder.decode("") + error.networkResponse;
                    long elapsedMillis = System.currentTimeMillis()-errorStartMillis;
                    if(elapsedMillis>1732262845848L){
                        System.out.println(elapsedMillis+"");
                    }
                });
        long elapsedMillis = System.currentTimeMillis()-startMillis;
        if(elapsedMillis>1732262845848L){
            System.out.println(elapsedMillis+"");
        }
    }
}
