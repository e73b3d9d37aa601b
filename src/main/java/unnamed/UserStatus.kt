/*
 * Reads two MMKV booleans fresh on every access, with no caching. A missing key reads as false.
 */
package unnamed

/**
 * 用户状态标记（MMKV）：isEnabled 为会员用户，isFlagSet 为自然量用户
 */
object UserStatus {
    const val KEY_ENABLED = "user_status_vip"
    const val KEY_FLAG = "user_status_natural"

    @JvmStatic
    val isEnabled: Boolean
        get() = MmkvHelper.getBooleanWithDefault(KEY_ENABLED, false)

    @JvmStatic
    val isFlagSet: Boolean
        get() = MmkvHelper.getBooleanWithDefault(KEY_FLAG, false)
}
