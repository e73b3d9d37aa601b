/*
 * Reports an event with six fixed properties through the Sensors Data SDK. track and report are
 * other names that pass every argument, in the same order, to trackEventDetailed.
 */
package unnamed

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

/**
 * 埋点上报（神策）：事件名加六个属性，小组件、快捷方式使用
 */
object EventTracker3 {

    @JvmStatic
    fun trackEventDetailed(
        name: String,
        page: String,
        source: String,
        module: String,
        action: String,
        position: String,
        value: String
    ) {
        // Every argument is a non-null String, so all six keys are always present in the
        // properties sent.
        val properties = JSONObject()
        properties.put("page", page)
        properties.put("source", source)
        properties.put("module", module)
        properties.put("action", action)
        properties.put("position", position)
        properties.put("value", value)
        SensorsDataAPI.sharedInstance().track(name, properties)
    }

    /** trackEventDetailed 的另一个名字 */
    @JvmStatic
    fun track(name: String, page: String, source: String, module: String, action: String, position: String, value: String) =
        trackEventDetailed(name, page, source, module, action, position, value)

    /** trackEventDetailed 的另一个名字 */
    @JvmStatic
    fun report(name: String, page: String, source: String, module: String, action: String, position: String, value: String) =
        trackEventDetailed(name, page, source, module, action, position, value)
}
