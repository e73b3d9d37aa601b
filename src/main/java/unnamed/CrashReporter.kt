/*
 * Handles a crash once install is given crash text and a restart intent. It picks a crash folder,
 * stores the text and intent in the object's fields, then opens CrashActivity in debug builds and
 * otherwise runs the reporting path. That path counts crash files whose names contain today's
 * date. At ten or more it sends a text report through DingTalkNotifier and deletes those files. It
 * then restarts the app with the stored intent and records a tracking event at most once every two
 * minutes, keeping the last time in MMKV.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.ralnevan.crash.CrashActivity
import com.ralnevan.crash.ReStartManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SDCardUtils
import com.blankj.utilcode.util.Utils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

object CrashReporter {
    /**
     * Folder path ending in a separator; set only by install, which must run before the file
     * checks use it.
     */
    private var crashDir = ""
    private var crashInfo = ""
    private var restartIntent: Intent? = null

    @SuppressLint("SimpleDateFormat")
    private fun checkCrashFiles() {
        val files = FileUtils.listFilesInDir(crashDir)
        if (files.isNullOrEmpty()) {
            return
        }
        // The date key is year_month_day, so every crash file from the current day shares it.
        val sdf = SimpleDateFormat("yyyy_MM_dd")
        val today = sdf.format(Date())
        val todayFiles = filterByDate(files, today)
        // For example, nine matching files send nothing, while a tenth sends one report and
        // deletes all of today's files, so the count starts again from zero.
        if (todayFiles.size >= 10) {
            sendReport("产品号${AppInfo.getInstance().productId}发生了崩溃：崩溃信息如下：\n${crashInfo}")
            deleteTodayCrashFiles()
        }
    }

    private fun restartApp(topActivity: Context, restartIntent: Intent?) {
        if (restartIntent != null) ReStartManager.restartApp(topActivity, restartIntent)
    }

    private fun filterByDate(files: List<File>, today: String): List<File> {
        val result = ArrayList<File>()
        for (i in files.indices) {
            val name = files[i].name
            // This is a substring match, so a name counts if today's key appears anywhere in it.
            if (name.contains(today)) {
                result.add(files[i])
            }
        }
        return result
    }

    private fun trackCrash() {
        EventTracker.track(
            "app_activity",
            "activity_type",
            AppInfo.getInstance().productId,
            "position_name",
            "发生崩溃",
            "action_name",
            crashInfo
        )
    }

    private fun reportIfDue() {
        checkCrashFiles()
        // 重启应用
        restartApp(ActivityUtils.getTopActivity(), restartIntent)
        val now = System.currentTimeMillis()
        val lastCrashInfoTime = MmkvHelper.getLongOrZero("key_crash_info")
        val interval = now - lastCrashInfoTime
        // For example, a record stored 90 000 ms ago gives 90 000 < 120 000, so nothing is
        // tracked; at 120 000 ms or more the new time is saved first and then the event is sent.
        if (interval < 2 * 60 * 1000) {
            return
        }
        MmkvHelper.putLong("key_crash_info", now)
        trackCrash()
    }

    fun retryReport() {
        reportIfDue()
    }

    private fun deleteTodayCrashFiles() {
        val files = FileUtils.listFilesInDir(crashDir)
        if (files.isNullOrEmpty()) {
            return
        }
        val sdf = SimpleDateFormat("yyyy_MM_dd")
        val today = sdf.format(Date())
        val crashFiles = filterByDate(files, today)
        for (i in crashFiles.indices) {
            crashFiles[i].delete()
        }
    }

    private fun dispatchCrash(mContext: Context) {
        // Debug builds show the crash screen and skip file checks, restart and tracking.
        if (BuildConfigHelper.isDebug()) {
            startCrashActivity(mContext)
        } else {
            retryReport()
        }
    }

    fun sendReport(msg: String?) {
        DingTalkNotifier.sendTextWithAt(msg, emptyArray(), false)
    }

    fun install(mContext: Context, mInfo: String, mIntent: Intent) {
        // Empty crash text returns before any field is set or anything is dispatched.
        if (TextUtils.isEmpty(mInfo)) {
            return
        }
        // The external files folder is used only when storage is available and the folder is
        // non-null; otherwise the internal files folder is used.
        val fileSB = if (SDCardUtils.isSDCardEnableByEnvironment() && Utils.getApp().getExternalFilesDir(null) != null) {
            (Utils.getApp().getExternalFilesDir(null).toString() + File.separator + "crash") + File.separator
        } else {
            (Utils.getApp().filesDir.toString() + File.separator + "crash") + File.separator
        }
        crashDir = fileSB
        crashInfo = mInfo
        restartIntent = mIntent
        dispatchCrash(mContext)
    }

    fun startCrashActivity(mContext: Context) {
        val intent = Intent(mContext, CrashActivity::class.java).apply {
            putExtra("crashInfo", crashInfo)
        }
        // The crash screen is opened through the same restart call, with the crash text in the
        // "crashInfo" extra.
        restartApp(mContext, intent)
    }
}
