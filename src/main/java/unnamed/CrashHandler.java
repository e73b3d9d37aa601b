/*
 * Records uncaught exceptions as key=value report files and decides afterwards whether to hand the
 * crash on, kill the process, show a toast or post a notification. init installs this object as
 * the process default uncaught-exception handler and keeps the previous one. On a crash,
 * reportCrash fills the shared crashInfo map with package, build, storage, memory and display
 * data, custom pairs and the stack trace, then saveCrashLog appends it to a timestamped file in a
 * cached directory under external storage. reportMode is read both at crash time and by
 * processPendingReports, which scans that directory on a later run and either starts a toast
 * thread or posts a notification that opens CrashReportDialog.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.StatFs;
import android.util.DisplayMetrics;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.AppUtils;
import com.blizzard.tool.statistics.R;
import com.blizzard.tool.statistics.internal.crashreport.CrashReportDialog;
import com.blizzard.tool.statistics.internal.crashreport.ReportingInteractionMode;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * 全局崩溃处理，将未捕获的异常写入本地文件（通知用户弹出）
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    public static final String TAG = StringDecoder.decode("");
    public static final String KEY_VERSION_NAME =
            StringDecoder.decode("");
    public static final String KEY_VERSION_CODE =
            StringDecoder.decode("");
    public static final String KEY_TEXT_RES =
            StringDecoder.decode("");
    public static final String KEY_PACKAGE =
            StringDecoder.decode("");
    public static final String KEY_FILES_PATH =
            StringDecoder.decode("");
    public static final String KEY_MODEL = StringDecoder.decode("");
    public static final String KEY_OS_VERSION =
            StringDecoder.decode("");
    public static final String KEY_BOARD = StringDecoder.decode("");
    public static final String KEY_BRAND = StringDecoder.decode("");
    public static final String KEY_DEVICE = StringDecoder.decode("");
    public static final String KEY_DISPLAY = StringDecoder.decode("");
    public static final String KEY_FINGERPRINT =
            StringDecoder.decode("");
    public static final String KEY_HOST = StringDecoder.decode("");
    public static final String KEY_ID = StringDecoder.decode("");
    public static final String KEY_DEVICE_MODEL =
            StringDecoder.decode("");
    public static final String KEY_PRODUCT = StringDecoder.decode("");
    public static final String KEY_TAGS = StringDecoder.decode("");
    public static final String KEY_BUILD_TIME =
            StringDecoder.decode("");
    public static final String KEY_BUILD_TYPE =
            StringDecoder.decode("");
    public static final String KEY_USER = StringDecoder.decode("");
    public static final String KEY_TOTAL_STORAGE =
            StringDecoder.decode("");
    public static final String KEY_AVAILABLE_STORAGE =
            StringDecoder.decode("");
    public static final String KEY_CUSTOM_INFO =
            StringDecoder.decode("");
    public static final String KEY_STACK_TRACE =
            StringDecoder.decode("");
    public static final String MARKER_OOM_A =
            StringDecoder.decode("");
    public static final String MARKER_OOM_B =
            StringDecoder.decode("");
    public static final String MARKER_WARNING =
            StringDecoder.decode("");
    public static final String KEY_ROOT_STATUS = StringDecoder.decode("");
    public static final String KEY_DENSITY = StringDecoder.decode("");
    public static final String KEY_MAX_MEMORY =
            StringDecoder.decode("");
    public static final String KEY_SPARE = StringDecoder.decode("");
    public static final String KEY_PREVIOUS_REPORT =
            StringDecoder.decode("");
    public static final String FILE_PREFIX = StringDecoder.decode("");
    public static final String FILE_SUFFIX = StringDecoder.decode("");
    public static final String EXTRA_CRASH_PATH =
            StringDecoder.decode("");

    /**
     * Created lazily by getInstance; processPendingReports goes through it to post notifications
     * rather than using the current object.
     */
    public static CrashHandler instance;

    public Context                              context;
    /**
     * Shared across crashes and never cleared, so a key left from an earlier report stays until
     * overwritten; every value put here must be a String because storeProperties casts keys and
     * values to String.
     */
    public Properties                           crashInfo      =
            new Properties();
    /**
     * Free-form pairs flattened into a single KEY_CUSTOM_INFO value by formatCustomInfo each time
     * a crash is reported.
     */
    public Map<String, String>                  customInfo     = new HashMap<>();
    public static Uri                           reportUri;
    /**
     * Defaults to SILENT, in which a crash is passed on to the previous handler after the report
     * is written.
     */
    public ReportingInteractionMode             reportMode     =
            ReportingInteractionMode.SILENT;
    /**
     * Holds resource ids read with getInt by the toast and notification code; setExtras replaces
     * the whole bundle rather than merging keys into it.
     */
    public Bundle                               extras         =
            new Bundle();
    /**
     * Captured by init before this handler is installed; used to pass SILENT crashes on and to
     * undo the installation.
     */
    public Thread.UncaughtExceptionHandler      defaultHandler;
    /**
     * Null until the first getLogDirectory call, which builds and caches the path.
     */
    public String                               logDirectory   = null;
    /**
     * Both flags are set by saveCrashLog from stack trace text and reset by reportCrash before
     * each save; if either is set, reportCrash returns before onReportSaved.
     */
    public boolean                              hasFatalMarker = false;
    public boolean                              hasWarningMarker =
            false;

    /**
     * Synchronized so two threads calling at once cannot each create an instance.
     */
    public static synchronized CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    /**
     * 触发本类的逻辑
     */
    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // Restoring the previous default first means later uncaught exceptions on other threads go
        // to that handler and not back into this one; failures while reporting are swallowed so
        // the steps below still run.
        try {
            restoreDefaultHandler();
            handleException(e);
        }
        catch (Exception dumpException) {
            // 处理崩溃时的异常被忽略，继续后续流程
        }
        // In TOAST mode the toast thread started by reportCrash gets four seconds to show before
        // the process is killed below.
        if (reportMode == ReportingInteractionMode.TOAST) {
            try {
                Thread.sleep(4000);
            }
            catch (InterruptedException e1) {
                Logger2.e(TAG, StringDecoder.decode(""), e1);
            }
        }
        // SILENT leaves termination to the previous handler; every other mode logs the app label
        // and message, then ends the process itself.
        if (reportMode == ReportingInteractionMode.SILENT) {
            defaultHandler.uncaughtException(t, e);
        }
        else {
            StringDecoder.decode("");
            try {
                // The application label is looked up only to prefix the log message with the app's
                // visible name.
                final CharSequence applicationName = context
                        .getPackageManager().getApplicationInfo(
                                context.getPackageName(), 0)
                        .loadLabel(context.getPackageManager());
                Logger2.e(TAG, applicationName + StringDecoder.decode("") + e.getMessage(),
                        e);
            }
            catch (PackageManager.NameNotFoundException nnfEx) {
                Logger2.e(TAG, StringDecoder.decode(""), nnfEx);
            }
            finally {
                // Inside finally, so the process is killed even when the label lookup throws;
                // System.exit(10) follows in case killProcess has not ended it yet.
                Logger2.i(TAG, StringDecoder.decode("") + Process.myPid(), this);
                Process.killProcess(Process.myPid());
                System.exit(10);
            }
        }
    }

    /**
     * Order matters: the current default is read before this object replaces it, so a second call
     * would capture this handler as its own default.
     */
    public void init(Context context) {
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        this.context = context;
    }

    public synchronized void setReportUri(Uri path) {
        reportUri = path;
    }

    public void setExtras(Bundle data) {
        extras = data;
    }

    /**
     * 弹出错误信息
     */
    public final void showCrashToast(final Context context, String crashInfoPath) {
        // The path is recorded as both pending and last report before the toast thread starts; the
        // toast uses the handler's context field, not the context argument.
        CrashPrefs.setPendingReport(crashInfoPath);
        CrashPrefs.setLastReport(crashInfoPath);
        new Thread() {
            @Override
            public void run() {
                // Toast needs a Looper on the thread that shows it, so this worker prepares one;
                // Looper.loop then blocks, keeping the thread alive.
                Looper.prepare();
                Toast.makeText(CrashHandler.getContext(CrashHandler.this),
                        R.string.crash_tip, Toast.LENGTH_LONG).show();
                Looper.loop();
            }

        }.start();
    }

    /**
     * 收集设备参数信息
     */
    public final void collectDeviceInfo(final Context context) {
        // Every key is written as a String so storeProperties can cast it; any exception stops
        // collection part-way and keeps the keys already gathered.
        try {
            // Class for retrieving various kinds of information related to the
            // application packages that are currently installed on the device.
            // You can find this class through getPackageManager().
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            if (pi != null) {
                crashInfo.put(KEY_VERSION_NAME,
                        pi.versionName == null ? StringDecoder.decode("") : pi.versionName);
                // versionCode is an int, so it is concatenated onto "" to store it as a String.
                crashInfo.put(KEY_VERSION_CODE, "" + pi.versionCode);
            }
            else {
                crashInfo.put(KEY_PACKAGE,
                        StringDecoder.decode(""));
            }
            // Written in both branches, so it replaces the placeholder put when no PackageInfo
            // came back.
            crashInfo.put(KEY_PACKAGE, context.getPackageName());

            crashInfo.put(KEY_MODEL, Build.MODEL);
            crashInfo.put(KEY_OS_VERSION, Build.VERSION.RELEASE);
            crashInfo.put(KEY_BOARD, Build.BOARD);
            crashInfo.put(KEY_BRAND, Build.BRAND);
            crashInfo.put(KEY_DEVICE, Build.DEVICE);
            crashInfo.put(KEY_DISPLAY, Build.DISPLAY);
            crashInfo.put(KEY_FINGERPRINT, Build.FINGERPRINT);
            crashInfo.put(KEY_HOST, Build.HOST);
            crashInfo.put(KEY_ID, Build.ID);
            crashInfo.put(KEY_DEVICE_MODEL, Build.MODEL);
            int version = AppUtils.getAppVersionCode();
            // Build.PRODUCT is joined with two decoded separators and the version code from
            // AppUtils into one value.
            crashInfo.put(KEY_PRODUCT, (Build.PRODUCT + StringDecoder.decode("")
                    + StringDecoder.decode("") + version));
            crashInfo.put(KEY_TAGS, Build.TAGS);
            crashInfo.put(KEY_BUILD_TIME, "" + Build.TIME);
            crashInfo.put(KEY_BUILD_TYPE, Build.TYPE);
            crashInfo.put(KEY_USER, Build.USER);
            // Sizes are in bytes from StatFs on the data directory, stored as decimal strings.
            crashInfo.put(KEY_TOTAL_STORAGE, "" + getTotalStorage());
            crashInfo.put(KEY_AVAILABLE_STORAGE, "" + getAvailableStorage());
            crashInfo.put(KEY_FILES_PATH,
                    context.getFilesDir().getAbsolutePath());

            // Built from the context field rather than the argument; a null result is stored as a
            // fixed placeholder instead.
            MemoryStats memStats = new MemoryStats(this.context);
            String rootStatus = memStats.dumpMemoryInfo();
            if (rootStatus != null) {
                crashInfo.put(KEY_ROOT_STATUS, rootStatus);
            }
            else {
                crashInfo.put(KEY_ROOT_STATUS,
                        StringDecoder.decode(""));
            }

            DisplayMetrics dMetrics = context.getResources()
                    .getDisplayMetrics();
            // Only the density factor is stored, for example 2.75 on such a screen.
            StringBuilder sBuilder = new StringBuilder(1024);
            sBuilder.append(String.valueOf(dMetrics.density));
            crashInfo.put(KEY_DENSITY, sBuilder.toString());

            // maxMemory is in bytes and divided twice by 1024 with truncation; 268435456 becomes
            // 256 before the decoded suffix is appended.
            crashInfo.put(KEY_MAX_MEMORY,
                    Integer.toString((int) (Runtime.getRuntime().maxMemory()
                            / 1024 / 1024))
                            + StringDecoder.decode(""));
        }
        catch (Exception e) {
            Logger2.e(TAG, StringDecoder.decode(""), e);
        }
    }

    /**
     * Reads the icon from extras when its key is present, otherwise the stock error icon; ticker,
     * title and text are resource ids that extras must hold.
     */
    public void sendNotification(String reportFilePath) {
        Context ctx = context;
        NotificationManager notificationManager = (NotificationManager) ctx
                .getSystemService(StringDecoder.decode(""));
        int icon;
        if (extras.containsKey(StringDecoder.decode(""))) {
            icon = extras.getInt(StringDecoder.decode(""));
        }
        else {
            icon = android.R.drawable.stat_notify_error;
        }
        CharSequence tickerText = ctx
                .getText(extras.getInt(StringDecoder.decode("")));
        long when = System.currentTimeMillis();
        CharSequence contentTitle = ctx
                .getText(extras.getInt(StringDecoder.decode("")));
        CharSequence message = ctx
                .getText(extras.getInt(StringDecoder.decode("")));
        String crashReportFilename = reportFilePath;
        // The same id 1008 is cancelled and then reused for notify, so at most one crash
        // notification from this code is shown at a time.
        notificationManager.cancel(1008);
        // The report name travels to CrashReportDialog under EXTRA_CRASH_PATH.
        Intent notificationIntent = new Intent(ctx, CrashReportDialog.class);
        notificationIntent.putExtra(EXTRA_CRASH_PATH, crashReportFilename);
        Logger2.i(TAG, crashReportFilename, this);
        // The PushAutoTrackHelper calls receive the same arguments as the real PendingIntent and
        // notify calls next to them.
        PushAutoTrackHelper.hookIntentGetActivity(ctx, 0, notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // FLAG_UPDATE_CURRENT puts the newest extras into an existing matching PendingIntent, so a
        // tap opens the latest report; FLAG_IMMUTABLE is required when targeting Android 12 or
        // later.
        PendingIntent contentIntent = PendingIntent.getActivity(ctx, 0, notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        PushAutoTrackHelper.hookPendingIntentGetActivity(contentIntent, ctx, 0,
                notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder mbuilder = new NotificationCompat.Builder(
                ctx);
        mbuilder.setSmallIcon(icon).setContentTitle(contentTitle)
                .setContentText(message).setContentIntent(contentIntent)
                .setWhen(when).setTicker(tickerText);
        Notification notification = mbuilder.build();
        notificationManager.notify(1008, notification);

        PushAutoTrackHelper.onNotify(notificationManager, 1008, notification);
    }

    /**
     * The path is external storage root plus decoded segments; mkdirs runs only on the first call,
     * and its result is not checked.
     */
    public final String getLogDirectory() {
        if (logDirectory == null) {
            logDirectory = Environment.getExternalStorageDirectory()
                    + StringDecoder.decode("");
            logDirectory += StringDecoder.decode("");
            logDirectory += StringDecoder.decode("");
            File logDir = new File(logDirectory);
            if (!logDir.exists()) {
                logDir.mkdirs();
            }
        }
        return logDirectory;
    }

    /**
     * Uses the current reportMode field as the mode.
     */
    public void handleException(Throwable e) {
        reportCrash(e, reportMode);
    }

    /**
     * The name is the log directory, FILE_PREFIX only when KEY_PREVIOUS_REPORT is set, a decoded
     * part, the time in milliseconds and FILE_SUFFIX; any exception, including a missing stack
     * trace, makes it return null.
     */
    public final String saveCrashLog() {
        try {
            Logger2.d(TAG, StringDecoder.decode(""));
            final long currentTimestamp = System.currentTimeMillis();

            final String lastError = crashInfo
                    .getProperty(KEY_PREVIOUS_REPORT);

            final String reportFilePath = getLogDirectory()
                    + (lastError != null ? FILE_PREFIX : "")
                    + StringDecoder.decode("") + currentTimestamp
                    + FILE_SUFFIX;
            // 将用户信息写到这个文件中
            final File reportFile = new File(reportFilePath);
            // Opened in append mode, so a name that already exists gains a second report instead
            // of being truncated.
            final FileOutputStream trace = new FileOutputStream(reportFile,
                    true);
            Logger2.i(TAG, reportFilePath, this);
            String stacktrace = crashInfo.getProperty(KEY_STACK_TRACE);
            // Both OOM markers must appear to set the fatal flag; the warning marker is checked
            // only when they do not.
            if (stacktrace.contains(MARKER_OOM_A)
                    && stacktrace.contains(MARKER_OOM_B)) {
                hasFatalMarker = true;
            }
            else if (stacktrace.contains(MARKER_WARNING)) {
                hasWarningMarker = true;
            }
            // replaceAll treats the decoded pattern as a regular expression; the rewritten trace
            // is stored back before writing.
            stacktrace = stacktrace.replaceAll(StringDecoder.decode(""),
                    "\n");
            crashInfo.setProperty(KEY_STACK_TRACE, stacktrace);
            storeProperties(trace, crashInfo);
            trace.flush();
            trace.close();

            return reportFilePath;
        }
        catch (Exception e) {
            Logger2.e(TAG, StringDecoder.decode(""), e);
        }
        return null;
    }

    /**
     * One key, separator, value and newline per entry, in HashMap order; an empty map yields "".
     */
    public final String formatCustomInfo() {
        String customInfoString = "";
        for (Map.Entry<String, String> stringStringEntry : customInfo
                .entrySet()) {
            customInfoString += stringStringEntry.getKey()
                    + StringDecoder.decode("") + stringStringEntry.getValue()
                    + '\n';
        }
        return customInfoString;
    }

    /**
     * Returns true for an empty array because no name fails the check; for a prefixed name
     * followed by an unprefixed one it stops at the second and returns false.
     */
    public boolean allStartWithPrefix(String[] searchFileResults) {
        final boolean allStartWithPrefix;
        boolean allWithPrefix = true;
        for (String fileName : searchFileResults) {
            if (!fileName.startsWith(FILE_PREFIX)) {
                allWithPrefix = false;
                break;
            }
        }
        allStartWithPrefix = allWithPrefix;
        return allStartWithPrefix;
    }

    /**
     * Returns null before init has set a context; otherwise bare file names, not paths, that end
     * with the decoded suffix, or null when File.list cannot read the directory.
     */
    public String[] listCrashFiles() {
        if (context == null) {
            return null;
        }

        final File dir = new File(getLogDirectory());
        if (dir == null) {
            return null;
        }

        // 查找崩溃日志目录下的崩溃记录文件
        return dir.list(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                return name != null
                        && name.endsWith(StringDecoder.decode(""));
            }
        });
    }

    /**
     * 以<tt>key=value</tt>形式存储到文件中
     */
    public synchronized void storeProperties(OutputStream trace, Properties crashInfo)
            throws IOException {
        if (crashInfo == null) {
            return;
        }

        // Falls back to "\n" when the line.separator-style lookup yields null.
        String lineSeparator = System.getProperty(StringDecoder.decode(""));
        if (lineSeparator == null) {
            // Just in case we couldn't get the line separator.
            lineSeparator = "\n";
        }

        final StringBuilder lineBuilder = new StringBuilder(200);
        final OutputStreamWriter writer = new OutputStreamWriter(trace,
                StringDecoder.decode(""));
        writer.write(StringDecoder.decode(""));
        writer.write(new Date().toString());
        writer.write(lineSeparator);
        for (Map.Entry<Object, Object> entry : crashInfo.entrySet()) {
            lineBuilder.append((String) entry.getKey())
                    .append('=')
                    .append((String) entry.getValue())
                    .append(lineSeparator);

            // The builder is reused and emptied after each entry to avoid a new allocation per
            // line.
            writer.write(lineBuilder.toString());
            lineBuilder.setLength(0);
        }
        // Only flushed: closing the writer would close the caller's stream, which saveCrashLog
        // closes itself.
        writer.flush();
    }

    /**
     * 回调函数
     */
    public void onReportSaved(Context context, String reportFilePath) {
    }

    /**
     * 设置通知类型
     */
    public void setReportMode(ReportingInteractionMode reportingInteractionMode) {
        // Read both at crash time and by processPendingReports on a later run.
        this.reportMode = reportingInteractionMode;
    }

    /**
     * 监听机制设置为系统默认
     */
    public void restoreDefaultHandler() {
        // Does nothing when init never ran, since no previous handler was captured.
        if (defaultHandler != null) {
            Thread.setDefaultUncaughtExceptionHandler(defaultHandler);
        }
    }

    /**
     * 存储崩溃信息，显示崩溃信息
     */
    public void reportCrash(Throwable cause, ReportingInteractionMode reportingInteractionMode) {
        // A null mode falls back to the field, and a null cause becomes a placeholder exception,
        // so later getMessage and printStackTrace calls have an object.
        if (reportingInteractionMode == null) {
            reportingInteractionMode = reportMode;
        }
        if (cause == null) {
            cause = new Exception(StringDecoder.decode(""));
        }
        // The toast thread starts before collection, so the message can show while the report is
        // being written; its text is a resource id from extras.
        if (reportingInteractionMode == ReportingInteractionMode.TOAST) {
            new Thread() {
                @Override
                public void run() {
                    Looper.prepare();
                    Toast.makeText(CrashHandler.getContext(CrashHandler.this),
                            CrashHandler.getExtras(CrashHandler.this)
                                    .getInt(StringDecoder.decode("")),
                            Toast.LENGTH_LONG).show();
                    Looper.loop();
                }

            }.start();
        }

        // Steps run in order: device data, custom pairs, stack trace, flag reset, save.
        collectDeviceInfo(context);

        crashInfo.put(CrashHandler.KEY_CUSTOM_INFO, formatCustomInfo());

        StringWriter errorsWriter = new StringWriter();
        PrintWriter printWrite = new PrintWriter(errorsWriter);
        // A null message is appended as the text "null"; printStackTrace already prints the Caused
        // by sections, so the loop below prints each cause a second time on its own.
        printWrite.append(cause.getMessage());
        cause.printStackTrace(printWrite);
        Logger2.logException(cause);
        // 如果有异常链也要记录下来
        Throwable t = cause.getCause();
        while (t != null) {
            t.printStackTrace(printWrite);
            t = t.getCause();
        }
        crashInfo.put(KEY_STACK_TRACE, errorsWriter.toString());
        printWrite.close();

        // Reset before saving so flags from a previous crash cannot suppress this one.
        hasFatalMarker = false;
        hasWarningMarker = false;
        final String crashReportFilePath = saveCrashLog();
        Logger2.i(TAG, crashReportFilePath, this);

        // When either flag is set, nothing after the save runs, including onReportSaved.
        if (hasFatalMarker || hasWarningMarker) {
            return;
        }

        // NOTIFICATION mode takes no action here; its notification comes from
        // processPendingReports on a later run.
        if (reportingInteractionMode == ReportingInteractionMode.SILENT
                || reportingInteractionMode == ReportingInteractionMode.TOAST) {
            onReportSaved(context, null);
        }
        else if (reportingInteractionMode == ReportingInteractionMode.NOTIFICATION) {
            // 通知模式下此处不做处理
        }
    }

    /**
     * The block size is widened to long before multiplying, so 4096 bytes times 1,000,000 blocks
     * gives 4,096,000,000 without int overflow.
     */
    public static long getTotalStorage() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = statFs.getBlockSize();
        long totalBlocks = statFs.getBlockCount();

        return blockSize * totalBlocks;
    }

    public static long getAvailableStorage() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = statFs.getBlockSize();
        long availableBlocks = statFs.getAvailableBlocks();

        return blockSize * availableBlocks;
    }

    /**
     * Static accessors that the inner and anonymous thread classes use to reach instance fields.
     */
    public static Context getContext(CrashHandler c) {
        return c.context;
    }

    public static Context setContext(CrashHandler c, Context newContext) {
        c.context = newContext;
        return newContext;
    }

    public static Bundle getExtras(CrashHandler c) {
        return c.extras;
    }

    /**
     * 在后台线程中弹出崩溃提示
     */
    public final class ReportSenderThread extends Thread {
        public String title = null;
        public String message = null;

        @Override
        public void run() {
            try {
                CrashHandler ch = CrashHandler.this;
                CrashHandler.showToastFor(ch, CrashHandler.getContext(ch), message);
            }
            catch (Exception e) {
                Logger2.w(
                        StringDecoder.decode(""),
                        "", this);
            }
        }

        public void setMessage(String message) {
            this.message = message;
        }

        /**
         * Sets the handler's context only when none is set yet, leaving one set by init in place.
         */
        public void ensureContext(Context context) {
            if (CrashHandler.getContext(CrashHandler.this) == null) {
                setContext(CrashHandler.this, context);
            }
        }
    }

    /**
     * Static bridge from ReportSenderThread to the instance method.
     */
    public static void showToastFor(CrashHandler c, Context context, final String crashInfo) {
        c.showCrashToast(context, crashInfo);
    }

    /**
     * 检查是否有之前的崩溃记录，有则提供反馈
     */
    public void processPendingReports() {
        final String[] reportFiles = listCrashFiles();
        if (reportFiles != null && reportFiles.length > 0) {
            final boolean hasOnlySentReports = allStartWithPrefix(reportFiles);
            if (reportMode == ReportingInteractionMode.SILENT
                    || reportMode == ReportingInteractionMode.TOAST
                    || (reportMode == ReportingInteractionMode.NOTIFICATION
                            && hasOnlySentReports)) {
                if (reportMode == ReportingInteractionMode.TOAST) {
                    // Toast.makeText runs on the calling thread here, so that thread must have a
                    // Looper, such as the main thread.
                    Toast.makeText(context,
                            extras.getInt(StringDecoder.decode("")),
                            Toast.LENGTH_LONG).show();
                }
                new ReportSenderThread().start();
            }
            else if (reportMode == ReportingInteractionMode.NOTIFICATION) {
                // Passes the last name in File.list order, which is not sorted by time, as a bare
                // name without the directory.
                CrashHandler.getInstance()
                        .sendNotification(reportFiles[reportFiles.length - 1]);
            }
        }
    }

}
