/*
 * Caches one MMKV boolean, defaulting to false, that init reads. isEnabled loads it on first use,
 * so later changes to the store are seen only after another init call.
 */
package unnamed

/**
 * 快捷方式的云控配置：开关打开时不再发布（更新）桌面快捷方式
 */
object ShortcutConfig {

    private const val KEY_HIDE_SHORTCUT = "home_shortcut_hidden"

    private var loaded = false
    private var hidden = false

    /** 从本地缓存读入配置 */
    @JvmStatic
    fun init() {
        hidden = MmkvHelper.getBooleanWithDefault(KEY_HIDE_SHORTCUT, false)
        loaded = true
    }

    @JvmStatic
    fun isEnabled(): Boolean {
        if (!loaded) init()
        return hidden
    }
}
