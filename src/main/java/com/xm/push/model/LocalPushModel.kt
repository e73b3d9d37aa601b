/*
 * Loads the push config list from the JSON stored under KEY_PUSH_CONFIG into pushConfigs, which
 * NotifyPushFactory reads on an IO coroutine to show the notification. initPushConfig must run
 * before that read. A missing or empty value leaves an empty list, and then nothing is posted.
 */
package com.xm.push.model

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.xm.push.bean.PushConfig
import com.xm.push.factory.NotifyPushFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.MmkvHelper

/**
 * 本地推送配置：配置列表以 JSON 存在 MMKV，启动时读出并按当前配置发出图片通知
 */
object LocalPushModel {

    const val KEY_PUSH_CONFIG = "local_push_config"

    /**
     * Volatile because it is written on the caller's thread and read from the IO dispatcher.
     */
    @Volatile
    var pushConfigs: List<PushConfig> = emptyList()
        private set

    fun initPushConfig(context: Context) {
        val json = MmkvHelper.getString(KEY_PUSH_CONFIG)
        if (json.isNullOrEmpty()) {
            updateConfig(emptyList(), LocalPushModelInitPushConfig1)
        } else {
            val type = object : TypeToken<List<PushConfig>>() {}.type
            updateConfig(Gson().fromJson<List<PushConfig>>(json, type), LocalPushModelInitPushConfig2)
        }
        if (pushConfigs.isNotEmpty()) {
            // The application context is captured so the coroutine holds no Activity.
            val app = context.applicationContext
            // 图片要下载，通知在后台线程发出
            GlobalScope.launch(Dispatchers.IO) {
                NotifyPushFactory.createNotify(app)
            }
        }
    }

    private fun updateConfig(configs: List<PushConfig>, callback: (List<PushConfig>) -> Unit) {
        // Assigned before the callback runs, so the callback already sees the new list through
        // pushConfigs.
        pushConfigs = configs
        callback(configs)
    }
}
