/*
 * Constants travel by name inside ShortcutParcel, so renaming one breaks parcels written with the
 * old name.
 */
package com.calvevan.major.business.shortcut

/**
 * 快捷入口的类型：通知栏、桌面小组件、桌面快捷方式。
 * 打开页面时据此上报点击来源。
 */
enum class ShortcutType {
    NOTIFY_IMAGE,
    NOTIFY_FLOW,
    NOTIFY_ONGOING_SECOND,
    WIDGET_CLEAN,
    WIDGET_FONT_SCALE,
    WIDGET_OUTSIDE_1,
    WIDGET_OUTSIDE_2,
    WIDGET_OUTSIDE_3,
    WIDGET_WAKE,
    PIN_SHORT_WIFI
}
