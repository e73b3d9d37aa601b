/*
 * Carries SDK setup values that are built through the nested Builder; the constructor is private,
 * so build() is the only way to make one. params keeps the Builder itself rather than a copy.
 * Setting a field after build therefore changes what the holder reports, and two holders built
 * from one builder share every value. Fields that are never set stay null, 0 or false.
 */
package unnamed

/**
 * SDK 初始化参数（SdkInitHelper.buildInitParams 建，AppInfo.init 记下）
 */
class SdkConfigHolder private constructor(val params: Builder) {

    /** 广告来源：初始化参数里没有时为空 */
    val adSourceId: String? = null

    /**
     * Every field is a public var, so it can be set directly or through the chaining setters
     * below, for example Builder().productId("p").debugMode(true).build().
     */
    class Builder {
        var productId: String? = null
        var debugMode = false
        var defaultChannel: String? = null
        var buglyAppId: String? = null
        var umengAppKey: String? = null
        var channelPrefix: String? = null
        var productKey: String? = null
        /**
         * These are two separate URL slots; the builder keeps both and does not choose between
         * them by isTest.
         */
        var saServerUrl: String? = null
        var saServerUrlTest: String? = null
        var xmAppId: String? = null
        var xmAppKey: String? = null
        var appIconId = 0
        var wxAppId: String? = null
        var wxAppSecret: String? = null
        var oppoAppKey: String? = null
        var oppoAppSecret: String? = null
        var meizuAppId: String? = null
        var meizuAppKey: String? = null
        /**
         * This flag is kept apart from debugMode and enableLog, and the builder never sets one
         * flag from another.
         */
        var debugEnabled = false
        var sdkEnabled = false
        var logLevel = 0
        var hwAppId: String? = null
        var launchTag: String? = null
        var launchKey: String? = null
        var originalLaunchCls: Class<*>? = null
        var newLaunchCls: Class<*>? = null
        var isTest = false
        var platformId = 0
        var sdkTag: String? = null
        var enableLog = false
        var callback: SdkInitHelper.InitCallback? = null

        /**
         * apply runs the assignment and returns this Builder, which is what lets calls chain. The
         * parameters are non-null, so a Java caller passing null gets a NullPointerException from
         * Kotlin's parameter check.
         */
        fun productId(value: String) = apply { productId = value }
        fun debugMode(value: Boolean) = apply { debugMode = value }
        fun defaultChannel(value: String) = apply { defaultChannel = value }
        fun buglyAppId(value: String) = apply { buglyAppId = value }
        fun umengAppKey(value: String) = apply { umengAppKey = value }
        fun channelPrefix(value: String) = apply { channelPrefix = value }
        fun productKey(value: String) = apply { productKey = value }
        fun saServerUrl(value: String) = apply { saServerUrl = value }
        fun saServerUrlTest(value: String) = apply { saServerUrlTest = value }
        fun xmAppId(value: String) = apply { xmAppId = value }
        fun xmAppKey(value: String) = apply { xmAppKey = value }
        fun appIconId(value: Int) = apply { appIconId = value }
        fun wxAppId(value: String) = apply { wxAppId = value }
        fun wxAppSecret(value: String) = apply { wxAppSecret = value }
        fun oppoAppKey(value: String) = apply { oppoAppKey = value }
        fun oppoAppSecret(value: String) = apply { oppoAppSecret = value }
        fun meizuAppId(value: String) = apply { meizuAppId = value }
        fun meizuAppKey(value: String) = apply { meizuAppKey = value }
        fun debugEnabled(value: Boolean) = apply { debugEnabled = value }
        fun sdkEnabled(value: Boolean) = apply { sdkEnabled = value }
        fun logLevel(value: Int) = apply { logLevel = value }
        fun hwAppId(value: String) = apply { hwAppId = value }
        fun launchTag(value: String) = apply { launchTag = value }
        fun launchKey(value: String) = apply { launchKey = value }
        fun originalLaunchCls(value: Class<*>) = apply { originalLaunchCls = value }
        fun newLaunchCls(value: Class<*>) = apply { newLaunchCls = value }
        fun isTest(value: Boolean) = apply { isTest = value }
        fun platformId(value: Int) = apply { platformId = value }
        fun sdkTag(value: String) = apply { sdkTag = value }
        fun enableLog(value: Boolean) = apply { enableLog = value }
        fun callback(value: SdkInitHelper.InitCallback) = apply { callback = value }

        /**
         * Each call makes a new holder, and all of them share this builder.
         */
        fun build() = SdkConfigHolder(this)
    }
}
