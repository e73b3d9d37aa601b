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

    /** track 的另一个名字 */
    @JvmStatic
    fun trackEvent(name: String, value: String, action: String) = track(name, value, action)

    /** track 的另一个名字 */
    @JvmStatic
    fun trackTwoValues(name: String, value: String, action: String) = track(name, value, action)
}
