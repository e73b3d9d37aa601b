/*
 * Helpers for pinned launcher shortcuts. They load the shortcut config, record whether a pinned
 * shortcut opened the app, check whether an id is already pinned, and ask the launcher to pin a
 * new shortcut whose intent comes from ShortcutLauncher.
 */
package com.calvevan.major.business.shortcut

import android.content.Context
import android.content.pm.ShortcutManager
import android.os.Build
import androidx.annotation.DrawableRes
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import unnamed.MmkvHelper
import unnamed.ShortcutConfig
import unnamed.ShortcutLauncher

/**
 * 固定到桌面的快捷方式（pinned shortcut）
 */
object ShortcutManagerHelper {

    private const val KEY_PINNED_OPENED = "pinned_shortcut_opened"

    /** 启动时读入快捷方式的云控配置（HomeShortcutManager 发布前读取） */
    @JvmStatic
    fun init(context: Context) {
        ShortcutConfig.init()
    }

    /** 记录用户是否从固定快捷方式打开过应用 */
    @JvmStatic
    fun setPinnedShortcutOpened(context: Context, opened: Boolean) {
        // Written through MmkvHelper under the fixed key above.
        MmkvHelper.putBoolean(KEY_PINNED_OPENED, opened)
    }

    /** 桌面上是否已有该 id 的固定快捷方式 */
    @JvmStatic
    fun hasShortcut(context: Context, id: String): Boolean {
        // ShortcutManager exists only from API 25, so older devices always report false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) return false
        val manager = context.getSystemService(ShortcutManager::class.java) ?: return false
        // Matches by id among the shortcuts currently pinned.
        return manager.pinnedShortcuts.any { it.id == id }
    }

    /**
     * 请求把快捷方式固定到桌面，点击后经 ShortcutLauncher 打开目标页面。
     * 固定快捷方式的 Intent 只能带基础类型，所以用 createIntent 放字段。
     */
    @JvmStatic
    fun createShortcut(context: Context, id: String, type: ShortcutType, @DrawableRes iconRes: Int, label: String) {
        if (!ShortcutManagerCompat.isRequestPinShortcutSupported(context)) return
        // The arguments are positional: id becomes firstSource, label becomes module, and the
        // numeric id stays 0. A null intent aborts without pinning.
        val intent = ShortcutLauncher.createIntent(context, ShortcutParcel(type, id, label)) ?: return
        val info = ShortcutInfoCompat.Builder(context, id)
            .setShortLabel(label)
            .setIcon(IconCompat.createWithResource(context, iconRes))
            .setIntent(intent)
            .build()
        // No callback is passed, so the caller never learns whether the user accepted the pin.
        ShortcutManagerCompat.requestPinShortcut(context, info, null)
    }
}
