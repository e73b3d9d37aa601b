/*
 * Static checks that a shortcut publisher combines. There is an API-level check, a cloud flag read
 * fresh from MMKV on every call, and RomUtils checks that choose special launch handling. Two
 * in-memory flags for landing-page content and ad visibility start as false in each process.
 */
package unnamed

import android.os.Build
import com.blankj.utilcode.util.RomUtils

/**
 * 桌面快捷方式的运行时条件，以及落地页内容/广告是否已展示
 */
object ShortcutRuntime {

    private const val KEY_SHORTCUT_ALLOWED = "home_shortcut_allowed"

    private var contentShown = false
    private var adShown = false

    interface Callback {
        fun run()
    }

    /** 系统支持动态快捷方式（Android 7.1 起） */
    @JvmStatic
    fun isShortcutEnabled(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1

    /** 云控开关：允许创建快捷方式 */
    @JvmStatic
    fun isShortcutAllowed(): Boolean = MmkvHelper.getBooleanWithDefault(KEY_SHORTCUT_ALLOWED, false)

    /** vivo 桌面需要经中转页打开落地页 */
    @JvmStatic
    fun needsTempActivity(): Boolean = RomUtils.isVivo()

    /** oppo 桌面需要清空任务栈后打开落地页 */
    @JvmStatic
    fun needsClearTask(): Boolean = RomUtils.isOppo()

    /** 可以发布快捷方式 */
    @JvmStatic
    fun isReady(): Boolean = isShortcutEnabled()

    /** 启动流程结束后在主线程执行 */
    @JvmStatic
    fun schedule(callback: Callback) {
        // Passing true always posts to the main looper, even when the caller is already on the
        // main thread, so the callback runs only after the current message finishes.
        TaskExecutor2.execute({ callback.run() }, true)
    }

    @JvmStatic
    fun contentVisible(): Boolean = contentShown

    @JvmStatic
    fun adVisible(): Boolean = adShown

    @JvmStatic
    fun setContentVisible(visible: Boolean) {
        contentShown = visible
    }

    @JvmStatic
    fun setAdVisible(visible: Boolean) {
        adShown = visible
    }
}
