/*
 * Decides whether to ask the launcher to pin one of two home-screen widgets, pin a shortcut, or
 * fall back to the caller's normal callback. pinWidget screens out offline, pre-O, Xiaomi, older
 * Oppo and background cases, and sends vivo through its own path. pinWidgetsIfNeeded picks the
 * missing widget, limits requests with persisted per-widget counters and records the choice.
 * requestPinWidget asks AppWidgetManager to pin the widget. Two in-memory companion flags limit
 * repeats within one process.
 */
package unnamed

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.RomUtils
import com.calvevan.major.business.shortcut.ShortcutManagerHelper
import com.calvevan.major.business.shortcut.ShortcutType
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.zensaza.toolwidgets.R
import com.zensaza.toolwidgets.widgets.CleanWidget
import com.zensaza.toolwidgets.widgets.FontScaleWidget

class WidgetPinManager {

    companion object WidgetQuery {

        /**
         * Kept only in memory, so it is false again after a process restart. While true,
         * pinWidgetsIfNeeded skips straight to normal.
         */
        private var pinRequested = false

        @JvmField
        val cleanWidgetKey = StringTable.get("")
        @JvmField
        val pinAction = StringTable.get("")
        @JvmField
        val shortcutKey = StringTable.get("")

        @JvmField
        val stateNormal = StringTable.get("")
        @JvmField
        val stateDone = StringTable.get("")
        @JvmField
        val stateAlt = StringTable.get("")
        @JvmField
        val unusedKey = StringTable.get("")

        /**
         * Cleared on the first vivo call that does not use isOnlyAddShortcut. Later such calls in
         * the same process go to normal instead.
         */
        var firstVivoAttempt = true

        @JvmStatic
        fun hasFontScaleWidget(context: Context): Boolean {
            return hasWidget(context, FontScaleWidget::class.java)
        }

        /**
         * True when at least one instance of the given provider is already placed on a home
         * screen.
         */
        fun hasWidget(context: Context, widgetClass: Class<*>): Boolean {
            val component = ComponentName(context, widgetClass)
            val appWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(component)
            return appWidgetIds.isNotEmpty()
        }

        @JvmStatic
        fun hasCleanWidget(context: Context): Boolean {
            return hasWidget(context, CleanWidget::class.java)
        }

        fun setPinRequested(pinRequested: Boolean) {
            WidgetPinManager.pinRequested = pinRequested
        }
    }

    /**
     * The checks run in order, and the first three fall back to normal. A background app returns
     * without calling normal, so the caller's fallback does not run in that case.
     */
    fun pinWidget(
        context: Context,
        isOnlyAddShortcut: Boolean,
        isShowShortcutAfterWidget: Boolean,
        normal: () -> Unit
    ) {
        if (!ConnectivityChecker.isConnected()) {
            StringTable.get("")
            normal()
            return
        }
        val os = Build.VERSION.SDK_INT
        if (os < Build.VERSION_CODES.O || RomUtils.isXiaomi()) {
            StringTable.get("")
            normal()
            return
        }

        if (RomUtils.isOppo() && os <= Build.VERSION_CODES.P) {
            StringTable.get("")
            normal()
            return
        }

        if (!AppUtils.isAppForeground()) {
            return
        }

        if (RomUtils.isVivo()) {
            if (isOnlyAddShortcut) {
                normal()
            } else {
                // On vivo only the first attempt offers the shortcut instead of a widget
                if (firstVivoAttempt) {
                    firstVivoAttempt = false

                    // Any exception is printed and swallowed, and normal is not called afterward.
                    try {
                        pinShortcut(context, isShowShortcutAfterWidget)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    normal()
                }
            }
            return
        }

        if (isShowShortcutAfterWidget) {
            normal()
        } else {
            pinWidgetsIfNeeded(context, isOnlyAddShortcut, normal)
        }
    }

    /**
     * Both counters read 0 when nothing is stored. They are reset only when neither widget is on
     * the home screen.
     */
    fun pinWidgetsIfNeeded(
        context: Context,
        isOnlyAddShortcut: Boolean,
        normal: () -> Unit
    ) {
        StringTable.get("")

        var pinClean = MmkvHelper.getInt(StringTable.get(""), 0)
        var pinFontScale = MmkvHelper.getInt(StringTable.get(""), 0)

        val hasCleanWidget = WidgetQuery.hasCleanWidget(context)
        val hasFontScaleWidget = WidgetQuery.hasFontScaleWidget(context)

        // With no widget on the home screen the request counters start over
        if (!hasFontScaleWidget && !hasCleanWidget) {
            MmkvHelper.putInteger(StringTable.get(""), 0)
            MmkvHelper.putInteger(StringTable.get(""), 0)

            pinClean = 0
            pinFontScale = 0

            StringTable.get("")
        }

        if (pinRequested) {
            StringTable.get("")
            normal()
            return
        }

        // Each request adds one to its counter, so the fourth call sees 3 and falls back to
        // normal. For example, counters 0, 1 and 2 still allow a request.
        if (pinClean > 2) {
            val s = StringTable.get("") + (pinClean + 1) + StringTable.get("")

            normal()
            return
        }

        if (pinFontScale > 2) {
            val s = StringTable.get("") + (pinFontScale + 1) + StringTable.get("")

            normal()
            return
        }

        // The font scale widget is checked first, so it is requested when both widgets are
        // missing. When both are present, need is "" and normal runs.
        val need = when {
            !WidgetQuery.hasFontScaleWidget(context) -> {
                stateAlt
            }

            !WidgetQuery.hasCleanWidget(context) -> {
                stateNormal
            }

            else -> {
                ""
            }
        }

        MmkvHelper.putString(StringTable.get(""), need)

        if (need == stateNormal) {
            EventTracker3.track(
                StringTable.get(""),
                StringTable.get(""),
                StringTable.get(""),
                StringTable.get(""),
                StringTable.get(""),
                StringTable.get(""),
                if (isOnlyAddShortcut) StringTable.get("") else StringTable.get("")
            )
            // The counter goes up right after the request, whether or not the user accepts the
            // pin.
            requestPinWidget(context, CleanWidget::class.java, StringTable.get(""))

            MmkvHelper.putString(StringTable.get(""), stateDone)
            MmkvHelper.putInteger(StringTable.get(""), pinClean + 1)
        } else if (need == stateAlt) {
            EventTracker3.track(
                StringTable.get(""),
                StringTable.get(""),
                StringTable.get(""),
                StringTable.get(""),
                StringTable.get(""),
                StringTable.get(""),
                if (isOnlyAddShortcut) StringTable.get("") else StringTable.get("")
            )
            requestPinWidget(context, FontScaleWidget::class.java, StringTable.get(""))

            MmkvHelper.putString(StringTable.get(""), stateNormal)
            MmkvHelper.putInteger(StringTable.get(""), pinFontScale + 1)
        } else {
            normal()
        }
        // The flag is set on every path that gets here, including the one where only normal ran.
        if (isOnlyAddShortcut) {
            pinRequested = true
        }
    }

    fun requestPinWidget(
        context: Context,
        widgetClass: Class<*>,
        needPinToShow: String
    ) {
        val appWidgetManager = AppWidgetManager.getInstance(context.applicationContext)
        val myAppWidgetProvider = ComponentName(context, widgetClass)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Returns without a callback or a fallback when the launcher cannot pin widgets.
            if (appWidgetManager == null || !appWidgetManager.isRequestPinAppWidgetSupported) return
            StringTable.get("")
            val intent = Intent()
            intent.action = pinAction
            PushAutoTrackHelper.hookIntentGetBroadcast(
                context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT
            )
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across calls. The
            // launcher broadcasts it with pinAction once the widget is actually pinned.
            val successCallback =
                PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(
                successCallback,
                context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT
            )
            val extras = Bundle()
            // A failing pin request is printed and ignored. The caller's counters and saved state
            // have still been updated.
            try {
                appWidgetManager.requestPinAppWidget(
                    myAppWidgetProvider,
                    extras,
                    successCallback
                )
            } catch (e: Exception) {
                e.printStackTrace()
                StringTable.get("")
            }
        } else {
            StringTable.get("")
        }
    }

    /**
     * The early exits run in order. A true flag returns at once, then having both widgets or an
     * existing shortcut stops the request.
     */
    fun pinShortcut(context: Context, isOnlyAddShortcut: Boolean) {
        StringTable.get("")
        if (isOnlyAddShortcut) {
            return
        }

        // The shortcut is only offered while one of the widgets is missing
        if (WidgetQuery.hasCleanWidget(context) && WidgetQuery.hasFontScaleWidget(context)) {
            return
        }

        if (ShortcutManagerHelper.hasShortcut(context, StringTable.get(""))) {
            return
        }

        EventTracker.track(
            StringTable.get(""),
            StringTable.get(""),
            StringTable.get(""),
        )
        // Creates the shortcut with the pin shortcut icon, after the event above has been
        // recorded.
        ShortcutManagerHelper.createShortcut(
            context,
            StringTable.get(""),
            ShortcutType.PIN_SHORT_WIFI,
            R.drawable.icon_pin_shortcut_style_1,
            StringTable.get("")
        )
    }

}
