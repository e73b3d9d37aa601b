/*
 * Keeps plaque feature switches as booleans in MMKV through MmkvHelper, with each key coming from
 * StringDecoder and each read falling back to false when the key is unset. fetchPlaqueConfig
 * drives the flow: shouldRequestPlaque decides whether to skip, requestPlaqueConfig fetches a list
 * of TablePlaqueConfigBean, and applyConfig turns each functionType code into a setter call and
 * then stamps the current time. shouldRequestPlaque reads that stamp on the next call, so an
 * applied list suppresses further requests until the stamp falls behind the day-start threshold.
 * applyConfig only turns switches on, except for the 302/303 pair and 4400, which it can also turn
 * off.
 */
package unnamed

import com.blankj.utilcode.util.RomUtils
import com.blizzard.tool.network.response.IResponse
import com.calvevan.major.base.bean.TablePlaqueConfigBean
import java.util.Calendar

/**
 * 铭牌管理类
 */
object PlaqueManager {

    /**
     * Like the other single-key getters here, this returns false until a true value has been
     * stored under its key.
     */
    @JvmStatic
    fun recordShowTime(): Boolean = MmkvHelper.getBooleanWithDefault(StringDecoder.decode(""), false)

    @JvmStatic
    fun enableDetailPlaque() {
        MmkvHelper.putBoolean(StringDecoder.decode(""), true)
    }

    @JvmStatic
    fun enableHomePlaque() {
        MmkvHelper.putBoolean(StringDecoder.decode(""), true)
    }

    @JvmStatic
    fun isPlaqueEnabled(): Boolean = MmkvHelper.getBooleanWithDefault(StringDecoder.decode(""), false)

    @JvmStatic
    fun setNewUserPlaque(enabled: Boolean) {
        MmkvHelper.putBoolean(StringDecoder.decode(""), enabled)
    }

    @JvmStatic
    fun isPlaqueActive(): Boolean = MmkvHelper.getBooleanWithDefault(StringDecoder.decode(""), false)

    @JvmStatic
    fun isPlaqueDisabled(): Boolean = MmkvHelper.getBooleanWithDefault(StringDecoder.decode(""), false)

    /**
     * 仅 vivo 机型且开关开启时为 true
     */
    @JvmStatic
    fun isVivoPlaqueEnabled(): Boolean =
        RomUtils.isVivo() && MmkvHelper.getBooleanWithDefault(StringDecoder.decode(""), false)

    @JvmStatic
    fun isPlaqueShownToday(): Boolean = MmkvHelper.getBooleanWithDefault(StringDecoder.decode(""), false)

    @JvmStatic
    fun isPlaqueBlocked(): Boolean = MmkvHelper.getBooleanWithDefault(StringDecoder.decode(""), false)

    @JvmStatic
    fun isHomePlaqueEnabled(): Boolean = MmkvHelper.getBooleanWithDefault(StringDecoder.decode(""), false)

    @JvmStatic
    fun getPlaqueConfigKey(): Boolean = MmkvHelper.getBooleanWithDefault(StringDecoder.decode(""), false)

    /**
     * applyConfig passes true here when a 3600 entry arrives and never writes false for this
     * switch.
     */
    fun setPlaque3600(enabled: Boolean) {
        MmkvHelper.putBoolean(StringDecoder.decode(""), enabled)
    }

    fun setPlaque3200(enabled: Boolean) {
        MmkvHelper.putBoolean(StringDecoder.decode(""), enabled)
    }

    fun setPlaque3202(enabled: Boolean) {
        MmkvHelper.putBoolean(StringDecoder.decode(""), enabled)
    }

    fun setPlaque3204(enabled: Boolean) {
        MmkvHelper.putBoolean(StringDecoder.decode(""), enabled)
    }

    fun setPlaque5900(enabled: Boolean) {
        MmkvHelper.putBoolean(StringDecoder.decode(""), enabled)
    }

    @JvmStatic
    fun isPlaqueFlagSet(): Boolean = MmkvHelper.getBooleanWithDefault(StringDecoder.decode(""), false)

    fun setPlaque4400(enabled: Boolean) {
        MmkvHelper.putBoolean(StringDecoder.decode(""), enabled)
    }

    fun setPlaque3500(enabled: Boolean) {
        MmkvHelper.putBoolean(StringDecoder.decode(""), enabled)
    }

    @JvmStatic
    fun isPlaqueRestrictedFlag(): Boolean =
        MmkvHelper.getBooleanWithDefault(StringDecoder.decode(""), false)

    fun setPlaqueMode(enabled: Boolean) {
        MmkvHelper.putBoolean(StringDecoder.decode(""), enabled)
    }

    fun setPlaque303(enabled: Boolean) {
        MmkvHelper.putBoolean(StringDecoder.decode(""), enabled)
    }

    @JvmStatic
    fun isPlaqueSuppressed(): Boolean =
        MmkvHelper.getBooleanWithDefault(StringDecoder.decode(""), false)

    /**
     * 两个开关任一开启即为 true
     */
    @JvmStatic
    fun isAnyPlaqueEnabled(): Boolean =
        isHomePlaqueEnabled() || isPlaqueRestricted()

    @JvmStatic
    fun isPlaqueRestricted(): Boolean =
        MmkvHelper.getBooleanWithDefault(StringDecoder.decode(""), false)

    @JvmStatic
    fun isPlaqueSwitchOn(): Boolean =
        MmkvHelper.getBooleanWithDefault(StringDecoder.decode(""), false)

    fun isPlaqueOptionOn(): Boolean =
        MmkvHelper.getBooleanWithDefault(StringDecoder.decode(""), false)

    // ==================== 时间判断 ====================

    /**
     * 返回 true 表示跳过配置请求：vivo 机型在 HOUR 为 0 的前 6 分钟内，或今天已记录过请求时间
     */
    fun shouldRequestPlaque(): Boolean {
        // Calendar.HOUR is the 12-hour field (0–11), so the vivo skip window covers the first six
        // minutes after both midnight and noon; for example, 12:03 gives HOUR 0 and MINUTE 3 and
        // returns true.
        val calendar = Calendar.getInstance()
        val currentHour = calendar.get(Calendar.HOUR)
        val currentMinute = calendar.get(Calendar.MINUTE)
        if (RomUtils.isVivo() && currentHour == 0 && currentMinute < 6) {
            StringDecoder.decode("")
            return true
        }

        // A missing timestamp reads as 0, which is below any real day-start time, so a fresh store
        // returns false and lets the request proceed; a stamp from yesterday evening also returns
        // false, while one from this morning returns true.
        val lastRequestTime = MmkvHelper.getLong(StringDecoder.decode(""), 0L)
        val dayStart = BitmapUtil.dayStartMillis(calendar)
        return if (lastRequestTime < dayStart) {
            false
        } else {
            val message = StringDecoder.decode("") + lastRequestTime + StringDecoder.decode("")
            true
        }
    }

    /**
     * [function] 铭牌配置获取
     */
    @JvmStatic
    fun fetchPlaqueConfig(onComplete: () -> Unit) {
        // Each path calls onComplete once, so callers can chain their next step on it whether the
        // request is skipped, fails or succeeds.
        if (!shouldRequestPlaque()) {
            requestPlaqueConfig(object : IResponse<List<TablePlaqueConfigBean>> {
                override fun onSuccess(t: List<TablePlaqueConfigBean>?) {
                    // A null or empty list skips applyConfig, so no request time is stamped and
                    // the next fetchPlaqueConfig call requests again.
                    if (!t.isNullOrEmpty()) {
                        applyConfig(t)
                    }
                    onComplete()
                }

                override fun onFailure(code: String?, msg: String?) {
                    onComplete()
                }
            })
        } else {
            onComplete()
        }
    }

    // ==================== 配置应用 ====================

    /**
     * [function] 铭牌配置处理：按 functionType 写入对应开关，并记录本次请求时间
     */
    @JvmStatic
    fun applyConfig(list: List<TablePlaqueConfigBean>?) {
        // Only 4400 is collected here, so after the loop 4400 is stored as true if any entry had
        // that type and as false otherwise; for example, [3200, 4400] stores true and [3200]
        // stores false.
        var map = mutableMapOf<Int, Boolean>()
        // Codes missing from the when are ignored, and duplicates just rewrite the same switch.
        list?.forEach { config ->
            when (config.functionType) {
                // 302 and 303 are exclusive: each turns one switch on and the other off, so if
                // both appear, the later entry in the list wins.
                302 -> setPlaque303(true).also { setPlaqueMode(false) }
                303 -> setPlaqueMode(true).also { setPlaque303(false) }
                // Both codes write one shared switch through handlePlaqueType, which then also
                // enables the home or the detail switch.
                1300, 1301 -> handlePlaqueType(true, config.functionType)
                1901 -> setNewUserPlaque(true)
                3200 -> setPlaque3200(true)
                3201 -> setPlaque3201(true)
                3202 -> setPlaque3202(true)
                3204 -> setPlaque3204(true)
                3500 -> setPlaque3500(true)
                3600 -> setPlaque3600(true)
                4400 -> map[config.functionType] = true
                5900 -> setPlaque5900(true)
            }
        }
        setPlaque4400(map[4400] ?: false).also {
            // The timestamp is written after every applied list, even one with no recognised
            // codes, and it is what shouldRequestPlaque compares against.
            MmkvHelper.putLong(StringDecoder.decode(""), System.currentTimeMillis())
        }
    }

    /**
     * [function] 铭牌配置获取
     */
    fun requestPlaqueConfig(callback: IResponse<List<TablePlaqueConfigBean>>) {
        // The host URL is built from a decoded key, and the caller's callback is handed directly
        // to the API client's request.
        RequestParamBuilder.buildHostUrl(StringDecoder.decode("")).let {
            ApiClient2.getApi(it).request(callback)
        }
    }

    // ==================== 具体铭牌类型设置 ====================

    fun setPlaque3201(enabled: Boolean) {
        MmkvHelper.putBoolean(StringDecoder.decode(""), enabled)
    }

    /**
     * 写入开关；开启时按 functionType 1300/1301 再设置对应标记
     */
    @JvmStatic
    fun handlePlaqueType(enabled: Boolean, functionType: Int) {
        // The shared switch takes the given value first; the home or detail switch is only set
        // when enabled is true and is never cleared here, and other functionType values only write
        // the shared switch.
        MmkvHelper.putBoolean(StringDecoder.decode(""), enabled)
        if (enabled) {
            when (functionType) {
                1300 -> enableHomePlaque()
                1301 -> enableDetailPlaque()
            }
        }
    }
}
