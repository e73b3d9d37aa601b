/*
 * Exposes static entry points that pass settings and startup calls on to other singletons. The
 * main path is start, which turns an AppConfig and callback into an SdkConfigHolder through
 * buildInitParams and then gives the application and that holder to AppInfo.init. Most other
 * methods forward one value to a single helper or read a cached value back.
 */
package unnamed

import android.app.Application
import android.content.Context

object SdkInitHelper {

    /**
     * JvmStatic lets Java callers write SdkInitHelper.setDebugMode(...) without going through
     * INSTANCE.
     */
    @JvmStatic
    fun setDebugMode(enabled: Boolean) {
        BuildConfigHelper.setDebug(enabled)
    }

    @JvmStatic
    fun setChannel(channel: String) {
        // The value goes to RequestParamBuilder, not into the defaultChannel that buildInitParams
        // sets.
        RequestParamBuilder.setCustomParam(channel)
    }

    @JvmStatic
    fun initPlatform(context: Context) {
        ScreenUtil.ensureInit(context)
    }

    @JvmStatic
    fun start(application: Application, config: AppConfig, callback: InitCallback) {
        // The holder is fully built before AppInfo.init receives it.
        val initParams = buildInitParams(application, config, callback)
        AppInfo.init(application, initParams)
    }

    @JvmStatic
    fun createBuilder(): SdkConfigHolder = AppInfo.getSdkBuilder()

    @JvmStatic
    fun initialize(
        initParam: ActivityLifecycleDispatcher.ActivityListener
    ) {
        ActivityLifecycleDispatcher.addListener(initParam)
    }

    @JvmStatic
    fun isEnabled(): Boolean =
        AdPrefsCache.isFaPriceEnabled()

    @JvmStatic
    fun getProcessName(): String =
        AdPrefsCache.getCachedString()

    @JvmStatic
    fun buildInitParams(context: Context, params: AppConfig, callback: InitCallback): SdkConfigHolder {
        // Each StringDecoder.decode call is made afresh, and none of the decoded values is cached.
        val launchTag = StringDecoder.decode("")
        val launchKey = StringDecoder.decode("")

        // productId feeds productId, productKey and the channel prefix. For productId "abc", the
        // prefix is the decoded text followed by "abc_". logLevel is 1 when debug is false and 0
        // when it is true, and isDebugMode separately drives debugMode. debugEnabled, sdkEnabled
        // and enableLog are always true whatever the config says. isTest is true only when the
        // resolved channel equals the decoded string.
        return SdkConfigHolder.Builder()
            .productId(params.productId)
            .debugMode(params.isDebugMode)
            .defaultChannel(params.defaultChannel)
            .buglyAppId(params.buglyAppId)
            .umengAppKey(params.umengAppKey)
            .channelPrefix(StringDecoder.decode("") + params.productId + "_")
            .productKey(params.productId)
            .saServerUrl(params.saServerUrl)
            .saServerUrlTest(params.saServerUrlTest)
            .xmAppId(params.xmAppId)
            .xmAppKey(params.xmAppKey)
            .appIconId(params.appIconId)
            .wxAppId(params.wxAppId)
            .wxAppSecret(params.wxAppSecret)
            .oppoAppKey(params.oppoAppKey)
            .oppoAppSecret(params.oppoAppSecret)
            .meizuAppId(params.meizuAppId)
            .meizuAppKey(params.meizuAppKey)
            .debugEnabled(true)
            .sdkEnabled(true)
            .logLevel(if (!params.debug) 1 else 0)
            .hwAppId(params.hwAppId)
            .launchTag(launchTag)
            .launchKey(launchKey)
            .originalLaunchCls(params.originalLaunchCls)
            .newLaunchCls(params.newLaunchCls)
            .isTest(ChannelResolver.getChannel(context) == StringDecoder.decode(""))
            .platformId(49)
            .sdkTag(StringDecoder.decode(""))
            .enableLog(true)
            .callback(callback)
            .build()
    }

    /**
     * buildInitParams copies these fields onto the builder. debug and isDebugMode are separate
     * flags that set different options.
     */
    data class AppConfig(
        val productId: String,
        val isDebugMode: Boolean,
        val defaultChannel: String,
        val buglyAppId: String,
        val umengAppKey: String,
        val saServerUrl: String,
        val saServerUrlTest: String,
        val xmAppId: String,
        val xmAppKey: String,
        val appIconId: Int,
        val wxAppId: String,
        val wxAppSecret: String,
        val oppoAppKey: String,
        val oppoAppSecret: String,
        val meizuAppId: String,
        val meizuAppKey: String,
        val debug: Boolean,
        val hwAppId: String,
        val originalLaunchCls: Class<*>,
        val newLaunchCls: Class<*>
    )

    /**
     * Adds no members and reaches the holder only through builder.callback.
     */
    interface InitCallback : probe {
    }
}
