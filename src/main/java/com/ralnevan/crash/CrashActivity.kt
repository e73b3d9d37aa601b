/*
 * Shows a crash or block report passed in by intent and, when the confirm button is tapped, sends
 * a message tagged with the product id through CrashReporter and closes. The isBlock extra picks
 * the title and message wording, and only block reports get the device and app header from
 * buildReport. Views are looked up once in onCreate before showCrashInfo reads them.
 */
package com.ralnevan.crash

import android.os.Build
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.xmiles.toolapm.R
import unnamed.AdPrefsCache
import unnamed.AppInfo
import unnamed.CrashReporter

class CrashActivity : AppCompatActivity() {

    private var crashTextView: TextView? = null
    private var confirmButton: Button? = null
    private var titleTextView: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_crash)
        findViews()
        showCrashInfo()
    }

    private fun showCrashInfo() {
        val crashInfo = intent.getStringExtra("crashInfo")
        // A missing flag defaults to a crash report, and the title is then left unchanged.
        val isBlock = intent.getBooleanExtra("isBlock", false)

        if (isBlock) {
            titleTextView?.text = "Block Report"
        }
        crashTextView?.text = crashInfo
        // The message is built once here so the click handler sends the same text, and a missing
        // crashInfo is concatenated as the string null.
        val mDingStr = if (!isBlock) {
            "产品号" + AppInfo.getInstance().productId + "发生了崩溃：崩溃信息如下：\n" + crashInfo
        } else {
            "产品号" + AppInfo.getInstance().productId + "发生了卡顿：卡顿信息如下：\n" + buildReport(crashInfo)
        }
        confirmButton?.setOnClickListener {
            CrashReporter.sendReport(mDingStr)
            finish()
        }
    }

    private fun buildReport(error: String?): String {
        val header = """************* Log Head ****************
            AppName            : ${AppUtils.getAppName()}
            ProductID          : ${AppInfo.getInstance().productId}
            DeviceID           : ${DeviceUtils.getAndroidID()}
            ActivityChannel    : ${AdPrefsCache.cachedString}
            Device Manufacturer: ${Build.MANUFACTURER}
            Device Model       : ${Build.MODEL}
            Android Version    : ${Build.VERSION.RELEASE}
            Android SDK        : ${Build.VERSION.SDK_INT}
            App VersionName    : ${AppUtils.getAppVersionName()}
            App VersionCode    : ${AppUtils.getAppVersionCode()}
            ************* Log Head ****************"""
        // When error is null, the template writes null after the header.
        return "$header\n$error"
    }

    private fun findViews() {
        titleTextView = findViewById(R.id.tv_title)
        crashTextView = findViewById(R.id.tv_crash)
        confirmButton = findViewById(R.id.tv_confirm)
    }
}
