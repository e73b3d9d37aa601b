/*
 * Parcelable that carries a shortcut entry's type, three strings and an int id through an intent.
 * name, label and data are read-only aliases for the three strings.
 */
package com.calvevan.major.business.shortcut

import android.os.Parcel
import android.os.Parcelable

/**
 * 随快捷入口（通知、小组件、桌面快捷方式）的 Intent 传给目标页面的参数。
 *
 * @param type 入口类型
 * @param firstSource 来源名（埋点用，ShortcutLauncher 读作 name）
 * @param module 模块（ShortcutLauncher 读作 label）
 * @param f1 附加数据（ShortcutLauncher 读作 data）
 * @param id 推送配置的 id
 */
class ShortcutParcel(
    val type: ShortcutType,
    val firstSource: String = "",
    val module: String = "",
    val f1: String = "",
    val id: Int = 0
) : Parcelable {

    val name: String get() = firstSource

    val label: String get() = module

    val data: String get() = f1

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order must match createFromParcel: type name, firstSource, module, f1, then
        // id. The type travels by its enum name.
        dest.writeString(type.name)
        dest.writeString(firstSource)
        dest.writeString(module)
        dest.writeString(f1)
        dest.writeInt(id)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ShortcutParcel> {
        override fun createFromParcel(source: Parcel): ShortcutParcel = ShortcutParcel(
            ShortcutType.valueOf(source.readString()!!),
            source.readString() ?: "",
            source.readString() ?: "",
            source.readString() ?: "",
            source.readInt()
        )

        override fun newArray(size: Int): Array<ShortcutParcel?> = arrayOfNulls(size)
    }
}
