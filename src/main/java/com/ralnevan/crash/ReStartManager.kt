/*
 * Restarts the app in two steps: restartApp launches this activity with the caller's pid and the
 * intents to reopen, then onCreate kills that pid, starts the saved intents and exits.
 * isRestartProcess lets startup code tell that it is running in the restarter process by matching
 * its process name.
 */
package com.ralnevan.crash

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Bundle

class ReStartManager : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        android.os.Process.killProcess(intent.getIntExtra(KEY_MAIN_PROCESS_PID, -1))
        val restartIntents: ArrayList<Intent> =
            intent.getParcelableArrayListExtra(KEY_RESTART_INTENTS)!!
        // All intents start as one stack, and the first carries NEW_TASK and CLEAR_TASK from
        // restartApp, so it replaces the existing task.
        startActivities(restartIntents.toTypedArray())
        finish()
        // Ends this process as well, after the activity is finished.
        Runtime.getRuntime().exit(0)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
    }

    companion object {

        private const val KEY_RESTART_INTENTS = "key_restart_intents"
        private const val KEY_MAIN_PROCESS_PID = "key_main_process_pid"
        private const val INTENT_FLAGS = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

        fun isRestartProcess(context: Context): Boolean {
            val pid = android.os.Process.myPid()
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val infoList = activityManager.runningAppProcesses
            if (null != infoList) {
                for (info in infoList) {
                    if (info.pid == pid && info.processName.contains(":xmiles_restarter")) {
                        return true
                    }
                }
            }
            return false
        }

        @JvmOverloads
        fun restartApp(mContext: Context, vararg nextIntents: Intent) {
            if (nextIntents.isEmpty()) {
                // At least one intent is required because the first one receives the task flags.
                throw IllegalArgumentException("restart intents is empty")
            }
            // 确保重启的第一个 activity 有FLAG_ACTIVITY_NEW_TASK,FLAG_ACTIVITY_CLEAR_TASK flag
            nextIntents[0].addFlags(INTENT_FLAGS)
            val intent = Intent(mContext, ReStartManager::class.java)
            // 确保后续 restart manager以后的activity全都被干掉了
            intent.addFlags(INTENT_FLAGS)
            val arrayList: ArrayList<Intent> = arrayListOf(*nextIntents)
            intent.putParcelableArrayListExtra(KEY_RESTART_INTENTS, arrayList)
            intent.putExtra(KEY_MAIN_PROCESS_PID, android.os.Process.myPid())
            mContext.startActivity(intent)
        }
    }
}
