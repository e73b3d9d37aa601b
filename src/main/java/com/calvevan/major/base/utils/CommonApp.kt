/*
 * Application entry that wires process-wide services in onCreate and exposes the single instance
 * through companion accessors. Order matters: the static instance is set first, then the base
 * libraries (Utils, MMKV, ARouter) and lifecycle dispatch, then crash handling, SDK setup and the
 * post-init step. The companion also holds a live wallpaper service that other code sets and
 * reads.
 */
package com.calvevan.major.base.utils

import android.app.Application
import android.content.Context
import android.util.Log
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.calvevan.major.module.notify.StepNotification
import com.calvevan.major.module.wallpaper.LiveWallpaperService
import com.tencent.mmkv.MMKV
import com.xm.push.model.LocalPushModel
import unnamed.ActivityLifecycleDispatcher
import unnamed.AppBootstrap2
import unnamed.AppInitTask
import unnamed.CrashHandler
import unnamed.CrashReporter
import unnamed.MmkvHelper
import unnamed.StringDecoder

/**
 * 应用入口
 */
open class CommonApp : Application() {

    override fun onCreate() {
        super.onCreate()
        // Set before anything else, so every later step can already reach the accessors below.
        app = this
        Utils.init(this)
        MMKV.initialize(this)
        ARouter.init(this)
        ActivityLifecycleDispatcher.register(this)
        // 崩溃先由 CrashHandler 记下，再交给它之前的默认处理：CrashReporter（崩溃页或重启）
        Thread.setDefaultUncaughtExceptionHandler { _, e ->
            CrashReporter.install(this, Log.getStackTraceString(e), packageManager.getLaunchIntentForPackage(packageName)!!)
        }
        CrashHandler.getInstance().init(this)
        val initTask = AppInitTask()
        // initSdk is told whether this is the main process. onAfterInit runs only after the step
        // notification and push setup that follow.
        initTask.initSdk(this, AppBootstrap2.isMainProcess(this))
        // AppInitTask.onAppCreate 停在 HomeShortcutManager.createShortcut（快捷方式名称被抹去，为空时抛出），
        // 这里只做它的通知栏步数，以及本地推送配置
        if (MmkvHelper.getBooleanWithDefault(StringDecoder.decode(""), false)) {
            StepNotification.showNotification(this)
        }
        LocalPushModel.initPushConfig(this)
        initTask.onAfterInit(this)
    }

    fun getContext(): Context = this

    fun getAppContext(): Context = applicationContext

    /**
     * 当前页面，没有页面时为应用本身
     */
    fun getCurrentContext(): Context = ActivityUtils.getTopActivity() ?: this

    companion object {
        /**
         * Because this is lateinit, any accessor used before onCreate throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var app: CommonApp

        val instance: CommonApp
            /**
             * Renamed for Java because its default getter name would clash with the getInstance
             * function below.
             */
            @JvmName("requireInstance") get() = app

        @JvmStatic
        fun getInstance(): CommonApp = app

        @JvmStatic
        fun get(): CommonApp = app

        /**
         * The same rule applies here: getWallpaperService throws until setWallpaperService has
         * been called.
         */
        private lateinit var wallpaperService: LiveWallpaperService

        /**
         * 正在运行的动态壁纸服务
         */
        @JvmStatic
        fun getWallpaperService(): LiveWallpaperService = wallpaperService

        @JvmStatic
        fun setWallpaperService(service: LiveWallpaperService) {
            wallpaperService = service
        }
    }
}
