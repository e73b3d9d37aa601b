/*
 * Each call overwrites the stored millis under the prefix plus the widget name, so only the latest
 * update is kept.
 */
package unnamed

import android.content.Context

/**
 * 记录桌面小组件最近一次刷新的时间
 */
object WidgetUpdateHelper {

    private const val KEY_PREFIX = "widget_update_"

    @JvmStatic
    fun handleUpdate(context: Context, widgetName: String) {
        MmkvHelper.putLong(KEY_PREFIX + widgetName, System.currentTimeMillis())
    }
}
