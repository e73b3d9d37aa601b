/*
 * Stores an eCPM limit configuration in MMKV as Gson JSON and uses it to cap eCPM values. The
 * configuration holds a list of ranges, and each range has a min, a max and a cap.
 * clampToBackhaulValue re-reads the stored configuration on every call and applies the first range
 * that contains the eCPM. checkEcpmConfig runs a task at once when a configuration can be read.
 * Otherwise it asks AdRequestManager to sync the limits and runs the task from that callback.
 */
package com.rn.io.utils

import com.blankj.utilcode.util.GsonUtils
import com.noah.tool.bean.EcpmLimitConfigBean
import unnamed.AdRequestManager
import unnamed.MmkvHelper
import unnamed.NullaryFunction
import unnamed.StringDecoder

object EcpmManage {
    @JvmField
    val ECPM_CONFIG_KEY = StringDecoder.decode("");
    fun saveEcpmLimitConfig(config: EcpmLimitConfigBean) {
        var json = GsonUtils.toJson(config)
        MmkvHelper.putString(ECPM_CONFIG_KEY, json)
    }

    /**
     * Reads the stored string on each call, so a value saved by saveEcpmLimitConfig is seen by the
     * next read without any cache.
     */
    fun getEcpmLimitConfig(): EcpmLimitConfigBean? {
        var json = MmkvHelper.getString(ECPM_CONFIG_KEY)
        var config = GsonUtils.fromJson<EcpmLimitConfigBean>(
            json,
            GsonUtils.getType(EcpmLimitConfigBean::class.java)
        )
        return config
    }

    fun clampToBackhaulValue(ecpm: Double, from: String?): Double {
        val limitConfig = getEcpmLimitConfig()
        if (limitConfig?.backhaulvalueList.isNullOrEmpty().not()) {
            // The first matching range wins, so where ranges overlap, the list order decides the
            // cap.
            for (backhaulvalue in limitConfig?.backhaulvalueList.orEmpty()) {

                val maxEcpm = backhaulvalue.maxEcpm.toDouble()
                val minEcpm = backhaulvalue.minEcpm.toDouble()
                val backhaulvalueNum = backhaulvalue.backhaulvalue.toDouble()
                // The lower bound is excluded and the upper bound included: with min 10 and max
                // 20, an eCPM of 20 matches but 10 does not. For a match the result is the smaller
                // of the eCPM and the cap, so a cap of 15 turns 18 into 15 and leaves 12
                // unchanged.
                if (ecpm <= maxEcpm && ecpm > minEcpm) {
                    var result: Double = if (ecpm >= backhaulvalueNum) {
                        backhaulvalueNum
                    } else {
                        ecpm
                    }
                    StringDecoder.decode("")

                    val debugMsg = StringDecoder.decode("") +
                            "$from" +
                            StringDecoder.decode("") +
                            "$minEcpm" +
                            StringDecoder.decode("") +
                            "$maxEcpm" +
                            StringDecoder.decode("") +
                            "$backhaulvalueNum" +
                            StringDecoder.decode("") +
                            "$ecpm" +
                            StringDecoder.decode("") +
                            "$result" +
                            " "
                    return result
                }
            }
        }
        // This is reached when there is no configuration, the list is empty or no range matches,
        // and the eCPM comes back unchanged.
        StringDecoder.decode("")
        val debugMsg = StringDecoder.decode("") +
                "$from" +
                StringDecoder.decode("") +
                "$ecpm"+
                StringDecoder.decode("") +
                "$ecpm"+
                " "
        return ecpm
    }

    fun checkEcpmConfig(toDo: NullaryFunction<Unit>) {
        // A stored configuration is used without a request, and a missing one makes the task wait
        // for the sync callback.
        if (getEcpmLimitConfig() != null) {
            // sp已经保存了，直接使用不请求
            StringDecoder.decode("")
            StringDecoder.decode("")
            toDo.invoke()
        } else {
            // 本地没有配置时先请求，完成后再执行
            AdRequestManager.getInstance().syncEcpmLimit {
                toDo.invoke()
            }
        }
    }
}
