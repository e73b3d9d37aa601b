/*
 * Sends analytics events through the Sensors Data SDK singleton. Most overloads end in track(name,
 * value, action), which builds properties with exactly the keys value and action. The JSONObject
 * overload passes the caller's properties on unchanged, and the vararg overload pairs its
 * arguments into keys and values. The top-level trackEvent gives Kotlin callers the same
 * three-field form without naming the object.
 */
package unnamed

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

/**
 * 埋点上报（神策）
 */
object EventTracker {

    @JvmStatic
    @JvmOverloads
    fun track(name: String, value: String? = "", action: String = "") {
        val properties = JSONObject()
        // JSONObject.put with a null value removes the key, so a null value sends the event
        // without a value property.
        properties.put("value", value)
        properties.put("action", action)
        SensorsDataAPI.sharedInstance().track(name, properties)
    }

    /** 带一组属性的事件（网页传来的埋点） */
    @JvmStatic
    fun track(name: String, properties: JSONObject) {
        SensorsDataAPI.sharedInstance().track(name, properties)
    }

    /**
     * 页面生命周期等状态上报
     */
    @JvmStatic
    fun track(name: String, state: Int) {
        // The state is sent as decimal text with an empty action; for example, 3 becomes value
        // "3".
        track(name, value = state.toString())
    }

    @JvmStatic
    fun report(name: String, value: String, action: String) {
        track(name, value = value, action = action)
    }

    /**
     * 带动作的事件上报
     */
    @JvmStatic
    @JvmOverloads
    fun trackEvent(name: String, action: String = "") {
        track(name, action = action)
    }

    /**
     * 带字体缩放倍数的事件上报
     */
    @JvmStatic
    fun onEvent(name: String, fontScale: Float) {
        // Float.toString gives the scale as text; for example, 1.15f is sent as value "1.15".
        track(name, value = fontScale.toString())
    }

    /** 选择预设字体挡位的事件 */
    @JvmStatic
    fun onDefaultScaleEvent(name: String, fontScale: Float) {
        onEvent(name, fontScale)
    }

    /** 选择自定义字体挡位的事件 */
    @JvmStatic
    fun onCustomScaleEvent(name: String, fontScale: Float) {
        onEvent(name, fontScale)
    }

    /**
     * 事件名后跟属性的键、值、键、值……
     * 参数类型是 String?：这样 Kotlin 里只传一两个字符串的 track 调用选中上面的 value、action 版本
     */
    @JvmStatic
    fun track(name: String, vararg keyValues: String?) {
        val properties = JSONObject()
        // Walks the arguments in key-value pairs, and a trailing unpaired key is dropped. For
        // example, (a, 1, b) sends only a=1, and an empty list sends no properties.
        for (i in 0 until keyValues.size - 1 step 2) {
            // A null key makes put throw, so the event is never tracked. A null value only drops
            // that key.
            properties.put(keyValues[i], keyValues[i + 1])
        }
        SensorsDataAPI.sharedInstance().track(name, properties)
    }

    /** track 的另一个名字 */
    @JvmStatic
    fun trackEvent(name: String, value: String, action: String) = track(name, value = value, action = action)

    /** track 的另一个名字 */
    @JvmStatic
    fun trackTwoValues(name: String, value: String, action: String) = track(name, value = value, action = action)
}

/**
 * Unlike the object's main overload, value here cannot be null, so the value key is always
 * present.
 */
fun trackEvent(name: String, value: String = "", action: String = "") {
    EventTracker.track(name, value = value, action = action)
}
