/*
 * Holds state for the mine tab. loadCoin and loadWithdraw read two stored flags into fields, and
 * refresh must run after them to publish their OR on coinStateLiveData. loadData separately
 * fetches the plaque config and posts to plaqueReadyLiveData only when the plaque is active.
 */
package com.calvevan.major.module.mine

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import unnamed.MmkvHelper
import unnamed.PlaqueManager
import unnamed.StringDecoder

/**
 * "我的" tab 数据：金币状态（金币小组件已添加或已提现时为 true，隐藏金币入口）与插屏时机
 */
class MineViewModel : ViewModel() {

    val coinStateLiveData = MutableLiveData<Boolean>()

    val plaqueReadyLiveData = MutableLiveData<Boolean>()

    private var coinAdded = false
    private var withdrawn = false

    /** 拉取铭牌配置；插屏开启时通知可展示插屏 */
    fun loadData() {
        PlaqueManager.fetchPlaqueConfig {
            if (PlaqueManager.isPlaqueActive()) {
                // postValue works from any thread, so it holds whichever thread runs the fetch
                // callback. Nothing is posted when the plaque is inactive, so observers never
                // receive false.
                plaqueReadyLiveData.postValue(true)
            }
        }
    }

    fun loadCoin() {
        coinAdded = MmkvHelper.getBoolean(StringDecoder.decode(""))
    }

    fun loadWithdraw() {
        withdrawn = MmkvHelper.getBoolean(StringDecoder.decode(""))
    }

    /** 以已读取的状态刷新金币入口 */
    fun refresh() {
        // setValue must run on the main thread. For example, coinAdded false and withdrawn true
        // gives true, which hides the coin entry.
        coinStateLiveData.value = coinAdded || withdrawn
    }
}
