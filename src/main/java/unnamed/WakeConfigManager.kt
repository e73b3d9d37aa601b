/*
 * Fetches a remote list of ConfigBean entries, turns it into two boolean flags, and stores them
 * with a fetch timestamp through MmkvHelper. requestConfig first asks isInQuietPeriod, which skips
 * the fetch on Vivo devices just after the hour turns zero or within an hour of the last parse.
 * Otherwise fetchConfig sends the request and parseConfig stores the result. The callback's onDone
 * runs on each path, and isPrimaryEnabled and isSecondaryEnabled read the stored flags back,
 * defaulting to false.
 */
package unnamed

import com.blankj.utilcode.util.RomUtils
import com.blizzard.tool.network.response.IResponse
import com.calvevan.major.business.wake.bean.ConfigBean
import java.util.Calendar

object WakeConfigManager {


    @JvmField
    val configKey = StringDecoder.decode("")
    @JvmField
    val primaryKey = StringDecoder.decode("")
    @JvmField
    val secondaryKey = StringDecoder.decode("")
    @JvmField
    val primaryFlagKey = StringDecoder.decode("")
    @JvmField
    val secondaryFlagKey = StringDecoder.decode("")
    @JvmField
    val timestampKey = StringDecoder.decode("")

    fun isInQuietPeriod(): Boolean {
        val cal = Calendar.getInstance()
        // Calendar.HOUR is the 12-hour field (0 to 11), so h == 0 matches both 00:xx and 12:xx.
        // The Vivo check therefore fires during minutes 0 to 5 of either hour.
        val h = cal[Calendar.HOUR]
        val m = cal[Calendar.MINUTE]

        if (RomUtils.isVivo() && h == 0 && m < 6) {
            StringDecoder.decode("")
            StringDecoder.decode("")
            return true
        }

        // A config fetched less than an hour ago is still used
        val last = MmkvHelper.getLong(timestampKey, 0L)
        // Example: last = 1_000_000 and now = 2_000_000 gives diff 1_000_000, which is not above
        // 3_600_000, so the fetch is skipped. With no stored timestamp the default 0 makes diff
        // huge, so a fetch goes ahead.
        val diff = System.currentTimeMillis() - last
        return if (diff > 3_600_000L) {
            false
        } else {
            StringDecoder.decode("")
            "${StringDecoder.decode("")}$last${StringDecoder.decode("")}$diff${StringDecoder.decode("")}"
            true
        }
    }

    /**
     * onDone is called on the quiet path, on failure and after parsing, so callers can wait on it
     * to continue.
     */
    fun requestConfig(callback: Callback2) {
        if (isInQuietPeriod()) {
            callback.onDone()
            return
        }

        fetchConfig(object : IResponse<List<ConfigBean>> {
            override fun onFailure(code: String?, msg: String?) {
                callback.onDone()
            }

            override fun onSuccess(data: List<ConfigBean>?) {
                parseConfig(data)
                callback.onDone()
            }
        })
    }

    fun fetchConfig(response: IResponse<List<ConfigBean>>) {
        val url = RequestParamBuilder.buildHostUrl(configKey)
        val api = ApiClient2.getApi(url)
        api.request(response)
    }

    fun parseConfig(data: List<ConfigBean>?) {
        // Both flags start false, so a key missing from the response turns its stored flag off
        // rather than keeping an older value.
        val target = mutableMapOf<String, Boolean>().apply {
            this[primaryKey] = false
            this[secondaryKey] = false
        }

        if (!data.isNullOrEmpty()) {
            for (i in data.indices) {
                val item = data[i]
                // A primary entry counts only when its style also matches, while any secondary
                // entry counts. Once a flag is true, later duplicates cannot reset it.
                if (item.type == primaryKey) {
                    StringDecoder.decode("")
                    StringDecoder.decode("")
                    if (item.style == StringDecoder.decode("")) target[primaryKey] = true
                } else if (item.type == secondaryKey) {
                    StringDecoder.decode("")
                    StringDecoder.decode("")
                    target[secondaryKey] = true
                }
            }
        }

        StringDecoder.decode("")
        StringDecoder.decode("")

        // The timestamp is written even for a null or empty list, so an empty successful response
        // still starts the one-hour quiet window. onFailure never reaches this line.
        MmkvHelper.putLong(timestampKey, System.currentTimeMillis())
        setPrimaryFlag(target[primaryKey] ?: false)
        setSecondaryFlag(target[secondaryKey] ?: false)
    }

    fun setPrimaryFlag(enabled: Boolean) {
        MmkvHelper.putBoolean(primaryFlagKey, enabled)
    }

    fun setSecondaryFlag(enabled: Boolean) {
        MmkvHelper.putBoolean(secondaryFlagKey, enabled)
    }

    fun isPrimaryEnabled(): Boolean = MmkvHelper.getBooleanWithDefault(primaryFlagKey, false)

    fun isSecondaryEnabled(): Boolean = MmkvHelper.getBooleanWithDefault(secondaryFlagKey, false)

    interface Callback2 {
        fun onDone()
    }
}
