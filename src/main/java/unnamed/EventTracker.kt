package unnamed

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

/**
 * 埋点上报（神策）
 */
object EventTracker {

    @JvmStatic
    @JvmOverloads
    fun track(name: String, value: String = "", action: String = "") {
        val properties = JSONObject()
        properties.put("value", value)
        properties.put("action", action)
        SensorsDataAPI.sharedInstance().track(name, properties)
    }

    /**
     * 页面生命周期等状态上报
     */
    @JvmStatic
    fun track(name: String, state: Int) {
        track(name, state.toString())
    }

    /**
     * 事件名后跟属性的键、值、键、值……
     */
    @JvmStatic
    fun track(name: String, vararg keyValues: String) {
        val properties = JSONObject()
        for (i in 0 until keyValues.size - 1 step 2) {
            properties.put(keyValues[i], keyValues[i + 1])
        }
        SensorsDataAPI.sharedInstance().track(name, properties)
    }
}
