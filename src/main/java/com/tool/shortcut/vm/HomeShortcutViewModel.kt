/*
 * Chooses which of three states the home shortcut landing page shows and publishes it through
 * particleSystem. The page sets the notification flag and then calls dispatchResult, which reads
 * and may rewrite the last loading time in MMKV. Later it calls uninstallLabel to reveal the
 * bottom and ad areas.
 */
package com.tool.shortcut.vm

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import unnamed.EventTracker
import unnamed.MmkvHelper
import unnamed.ShortcutRuntime

/**
 * 桌面快捷方式落地页的状态：1 加载动画，2 从通知进入（不播放动画），3 已完成
 */
class HomeShortcutViewModel : ViewModel() {

    private val state = MutableLiveData<Int>()

    val particleSystem: LiveData<Int> = state

    /**
     * Must be set before dispatchResult, where it outranks the time check.
     */
    private var fromNotification = false

    fun setFromNotification(fromNotification: Boolean) {
        this.fromNotification = fromNotification
    }

    /** 上报落地页事件 */
    fun dispatch(event: String, shortcutId: String) {
        EventTracker.track(event, shortcutId)
    }

    /** 决定页面状态：间隔内再次打开直接显示已完成 */
    fun dispatchResult() {
        val now = System.currentTimeMillis()
        val last = MmkvHelper.getLong(KEY_LAST_LOADING, 0L)
        state.value = when {
            fromNotification -> 2
            // Example: a last loading 120000 ms ago lies in 0 until 300000, which gives 3; a first
            // open reads 0 and misses the range. Only state 1 stores the time, so reopening within
            // the window does not extend it.
            now - last in 0 until LOADING_INTERVAL -> 3
            else -> {
                MmkvHelper.putLong(KEY_LAST_LOADING, now)
                1
            }
        }
    }

    /** 展示内容区和广告位 */
    fun uninstallLabel(activity: Activity, adLayout: ViewGroup, bottomLayout: ViewGroup) {
        if (activity.isFinishing) return
        bottomLayout.visibility = View.VISIBLE
        ShortcutRuntime.setContentVisible(true)
        // The ad area shows only if a child was already added to adLayout.
        val hasAd = adLayout.childCount > 0
        adLayout.visibility = if (hasAd) View.VISIBLE else View.GONE
        ShortcutRuntime.setAdVisible(hasAd)
    }

    companion object {
        private const val KEY_LAST_LOADING = "home_shortcut_last_loading"
        private const val LOADING_INTERVAL = 5 * 60 * 1000L
    }
}
