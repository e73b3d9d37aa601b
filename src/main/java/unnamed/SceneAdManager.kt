/*
 * Fetches per-user risk data and a reward-video indicator from a backend and caches the results in
 * the "SceneAdExt_SP" preference store. refreshRiskInfo first resets the counter stored under the
 * current formatted-time key when the last query was not today. It then posts to the risk
 * endpoint, stores the response fields and, if asked, chains into queryIndicator with those
 * values. queryIndicator requests indicator 32002 and keeps the larger of the server value and the
 * locally stored count under that same key. getBaseUrl picks the production or test host from the
 * scene-ad service's net mode.
 */
package unnamed

import android.content.Context
import com.blankj.utilcode.util.TimeUtils
import com.cyridor.yun.common.base.services.IModuleSceneAdService
import org.json.JSONArray
import org.json.JSONObject

class SceneAdManager(private val context: Context) : ApiRequestBase(context) {
    override fun getTag(): String? {
        return null
    }

    /**
     * 刷新风险信息
     */
    fun refreshRiskInfo(isSelfHintRewardVideo: Boolean) {
        // The apply block runs at once, so the reset happens before the request is sent.
        val sp = PrefsStore(context, "SceneAdExt_SP").apply {
            // 读取最后查询时间
            val queryTime = getLong("ext_last_query_time")
            // 对比记录时间是不是今天
            if (queryTime <= 0L || !TimeUtils.isToday(queryTime)) {
                // 如果最后记录时间 <= 0 说明没有记录过
                // 如果最后记录时间不是今天，那么重置 0
                AppBootstrap.getFormattedTime().let {
                    // This is the same key that queryIndicator later reads and raises.
                    putInt(it, 0)
                }
            }
        }

        val url = getBaseUrl()
        val api = AdParamUtils.buildSignedString(url, "publish_indicator_service", "/api/risk/queryUserRiskInfo")

        // The risk query is sent with an empty JSON body.
        val jsonObject = JSONObject()

        // 查询风险等级、限制策略
        SecureJsonRequester.createBuilder(AppBootstrap2.getApp())
            .setUrl(api)
            .setPayload(jsonObject)
            .onSuccess { response: JSONObject? ->
                "获取风险等级和限制策略 = $response"

                if (response != null) {
                    sp.putString("ext_user_risk_info", response.toString())
                }

                // A null response or missing fields fall back to -1, false and false, and these
                // defaults are still written to the store.
                val rewardVideoLimitCount = response?.optInt("rewardVideoLimitCount", -1) ?: -1
                val isBlack = response?.optBoolean("isBlack", false) ?: false
                val isWhite = response?.optBoolean("isWhite", false) ?: false

                sp.putInt("ext_reward_video_limit_count", rewardVideoLimitCount)
                sp.putBoolean("ext_black", isBlack)
                sp.putBoolean("ext_white", isWhite)

                // The indicator query is chained only from a successful risk response.
                if (isSelfHintRewardVideo) {
                    queryIndicator(rewardVideoLimitCount, isBlack, isWhite)
                }
            }
            .onError {
                "获取风险等级和限制策略失败 msg = ${it.localizedMessage}"
            }
            .setRetry(1)
            .build()
            .execute()

        // This is written outside the success callback, so the stored query time does not depend
        // on the request succeeding.
        sp.putLong("ext_last_query_time", System.currentTimeMillis())
    }

    /**
     * 查询指标
     */
    fun queryIndicator(rewardVideoLimitCount: Int, isBlack: Boolean, isWhite: Boolean) {
        val sp = PrefsStore(context, "SceneAdExt_SP")
        val jsonObject = JSONObject().apply {
            put("indicatorCodeList", JSONArray(arrayOf("32002")))
        }

        val url = getBaseUrl()
        val api =
            AdParamUtils.buildSignedString(url, "publish_indicator_service", "/api/indicator/queryIndicator")

        val app = AppBootstrap2.getApp()
        JsonArrayRequester.Builder(app, QueueProvider.getQueue(app))
            .setUrl(api)
            .setPayload(jsonObject)
            .onSuccess { response: JSONArray? ->
                "获取指标 = $response"
                // A null or empty array ends the callback without touching the stored count.
                if (response == null || response.length() == 0) return@onSuccess
                // Only the first element is read, and the cast throws if it is not a JSONObject.
                val indicatorObject = response[0] as JSONObject
                val serverRewardVideoCount = indicatorObject.optInt("indicatorValue", -1)
                val localRewardVideoCount =
                    sp.getInt(AppBootstrap.getFormattedTime())
                // With server 5 and local 3, 5 is stored and used. With server 2 and local 3,
                // nothing is written and 3 is kept. A missing indicator gives -1, so it does not
                // raise a local count of -1 or more.
                val currentRewardVideoCount = if (serverRewardVideoCount > localRewardVideoCount) {
                    sp.putInt(AppBootstrap.getFormattedTime(), serverRewardVideoCount)
                    serverRewardVideoCount
                } else {
                    localRewardVideoCount
                }
                val localRewardVideoCountName = "localRewardVideoCount"
                "$localRewardVideoCountName = $localRewardVideoCount"
                val serverRewardVideoCountName = "serverRewardVideoCount"
                "$serverRewardVideoCountName = $serverRewardVideoCount"
                val currentRewardVideoCountName = "currentRewardVideoCount"
                "$currentRewardVideoCountName = $currentRewardVideoCount"
                val rewardVideoLimitCountName = "rewardVideoLimitCount"
                "$rewardVideoLimitCountName = $rewardVideoLimitCount"
                val isBlackName = "isBlack"
                "$isBlackName = $isBlack"
                val isWhiteName = "isWhite"
                "$isWhiteName = $isWhite"
            }
            .onError {
                "获取指标失败 msg = ${it.localizedMessage}"
            }
            .setRetry(1)
            .build()
            .execute()
    }

    /**
     * 获取根据环境获取api地址
     */
    override fun getBaseUrl(): String {
        val netMode =
            ServiceRegistry.getService(IModuleSceneAdService::class.java).netMode
        // Only netMode 1 selects the production host; any other value selects the test host.
        val url = if (netMode == 1) {
            "https://api.example/"
        } else {
            "http://test.example/"
        }
        return url
    }
}
