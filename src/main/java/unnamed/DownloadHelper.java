/*
 * Queues file downloads with Android's DownloadManager and remembers each download id against a
 * caller key. A completion receiver looks up the finished file, passes it to
 * ActivityNavigator.installApk and drops the key from downloadingKeys. A package receiver opens
 * any app whose package name appears in installPackages. After either broadcast is handled, the
 * helper unregisters both receivers and resets the singleton once both lists are empty, so the
 * next getInstance builds a new helper with fresh receivers.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 下载辅助类，使用DownloadManager下载
 */
public class DownloadHelper {
    /**
     * The field is volatile so the double-checked locking in getInstance publishes a fully built
     * helper to other threads.
     */
    public static volatile DownloadHelper instance;
    public Context context;

    public DownloadManager downloadManager;
    public BroadcastReceiver downloadReceiver;
    public BroadcastReceiver packageReceiver;

    public List<String> downloadingKeys;// 正在下载的key列表
    public List<String> installPackages;// 需要启动应用的包名列表
    public ConcurrentHashMap<Long, String> downloadIdMap;// id - key

    /**
     * The context argument is only used when a new helper is built, and later calls ignore it.
     */
    public static DownloadHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadHelper.class) {
                if (instance == null) {
                    instance = new DownloadHelper(context);
                }
            }
        }
        return instance;
    }

    public DownloadHelper(Context context) {
        // The application context is kept, so the helper does not hold a short-lived caller
        // context while its receivers stay registered.
        this.context = context.getApplicationContext();
        this.downloadingKeys = Collections.synchronizedList(new ArrayList<>());
        this.installPackages = Collections.synchronizedList(new ArrayList<>());
        this.downloadIdMap = new ConcurrentHashMap<>();
        // Both receivers listen from construction until release.
        registerReceivers();
    }

    public final void enqueueDownload(final String name, String uri, String key, boolean installPackage) {
        if (downloadManager == null) {
            // The system service is fetched lazily on the first download and then reused.
            downloadManager = (DownloadManager) context.getSystemService(StringDecoder.decode(""));
        }

        try {
            Uri resource = Uri.parse(uri);
            DownloadManager.Request request = new DownloadManager.Request(resource);
            // A null name falls back to the current time in milliseconds, and a fixed suffix is
            // appended when the name lacks it.
            String fileName = name == null ? String.valueOf(System.currentTimeMillis()) : name;
            if(!fileName.endsWith(StringDecoder.decode(""))) fileName += StringDecoder.decode("");
            request.setDestinationInExternalPublicDir(StorageConfig.Directories.downloadDir, fileName);
            request.setDescription((name == null ? "" : name) + StringDecoder.decode(""));
            request.setNotificationVisibility(1);
            request.setMimeType(StringDecoder.decode(""));
            request.allowScanningByMediaScanner();
            request.setVisibleInDownloadsUi(true);

            // The returned id is what the completion broadcast carries, so it is the map key used
            // later to find the caller key.
            long id = downloadManager.enqueue(request);
            // An empty key leaves the download untracked: the completed file is still installed,
            // but nothing keeps the helper alive for it.
            if (!TextUtils.isEmpty(key)) {
                downloadIdMap.put(id, key);
                downloadingKeys.add(key);
                if (installPackage) {
                    // installPackages stores the key, while the package receiver matches package
                    // names, so an app is opened only when the key equals its package name.
                    installPackages.add(key);
                }
            }
        } catch (Exception e) {
            // A failure shows a toast posted to the main looper, because this method can run on
            // the worker thread started by downloadInBackground.
            new Handler(Looper.getMainLooper()).post(() -> AdEventTracker.makeToast(getContext(this), name + StringDecoder.decode(""), Toast.LENGTH_SHORT).show());
        }
    }

    public final void registerReceivers() {
        packageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                String action = intent.getAction();
                if (action.equals(StringDecoder.decode(""))) {
                    // The scheme-specific part of the intent's data URI is treated as the package
                    // name.
                    String packageName = intent.getData().getSchemeSpecificPart();
                    if (getInstallPackages(DownloadHelper.this).contains(packageName)) {// 需要启动这个应用
                        ActivityNavigator.openApp(context, packageName);
                        // The entry is removed so each app is opened only once, and then release
                        // is attempted.
                        getInstallPackages(DownloadHelper.this).remove(packageName);
                        tryRelease(DownloadHelper.this);
                    }
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(StringDecoder.decode(""));
        intentFilter.addDataScheme(StringDecoder.decode(""));
        context.registerReceiver(packageReceiver, intentFilter);

        downloadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                String action = intent.getAction();
                if (action.equals(StringDecoder.decode(""))) {
                    // A missing id extra gives -1, which matches no download, so path stays null
                    // and no install is started.
                    long id = intent.getLongExtra(StringDecoder.decode(""), -1);

                    Cursor cursor = null;
                    String path = null;
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(id);
                    try {
                        cursor = getDownloadManager(DownloadHelper.this).query(query);
                        if (cursor.moveToFirst()) {
                            // On API levels above 23, the column holds a URI string whose path is
                            // extracted, while older levels read the path from the column
                            // directly.
                            if(Build.VERSION.SDK_INT > 23){
                                String string = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                                if(string != null) {
                                    Uri uri = Uri.parse(string);
                                    path =uri.getPath();
                                }
                            }else {
                                path = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                            }
                        }
                    } catch (Exception e) {
                        // Query errors are only logged, and the cursor is still closed in finally.
                        e.printStackTrace();
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                    if (path != null) {
                        ActivityNavigator.installApk(getContext(DownloadHelper.this), new File(path));
                    }

                    // 从正在下载列表中移除该id的包
                    String key = (String) getDownloadIdMap(DownloadHelper.this).get(id);
                    // The key leaves the downloading list even if no file was found.
                    getDownloadingKeys(DownloadHelper.this).remove(key);

                    tryRelease(DownloadHelper.this);
                }
            }
        };
        context.registerReceiver(downloadReceiver, new IntentFilter(StringDecoder.decode("")));
    }

    public void downloadInBackground(String name, String uri, String key, boolean installPackage) {
        // Each call starts a new thread, so enqueueing does not block the caller.
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(DownloadHelper.this, name, uri, key, installPackage);
            }
        }).start();
    }

    /**
     * 直接下载
     */
    public static void download(DownloadHelper helper, String name, String uri, String key, boolean installPackage) {
        helper.enqueueDownload(name, uri, key, installPackage);
    }

    public final void releaseIfIdle() {
        // The receivers stay registered while any tracked download or pending app launch remains.
        if (downloadingKeys.isEmpty() && installPackages.isEmpty()) {
            release();
        }
    }

    /**
     * Unregisters both receivers, empties all tracking state and clears the singleton, so a later
     * getInstance re-registers everything.
     */
    public final void release() {
        context.unregisterReceiver(packageReceiver);
        context.unregisterReceiver(downloadReceiver);
        downloadingKeys.clear();
        installPackages.clear();
        downloadIdMap.clear();
        instance = null;
    }

    /**
     * These static accessors give the anonymous receivers access to the helper's fields.
     */
    public static void tryRelease(DownloadHelper helper) {
        helper.releaseIfIdle();
    }

    public static DownloadManager getDownloadManager(DownloadHelper helper) {
        return helper.downloadManager;
    }

    public static List getInstallPackages(DownloadHelper helper) {
        return helper.installPackages;
    }

    public static ConcurrentHashMap getDownloadIdMap(DownloadHelper helper) {
        return helper.downloadIdMap;
    }

    public static List getDownloadingKeys(DownloadHelper helper) {
        return helper.downloadingKeys;
    }

    public static Context getContext(DownloadHelper helper) {
        return helper.context;
    }
}
