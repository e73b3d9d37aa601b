package com.calvevan.major.business.wake.bean

/**
 * 唤醒配置项：服务端下发的列表，按 type 区分，style 为该项的样式
 */
class ConfigBean {

    /** 配置类型 */
    var type: String? = null

    /** 样式 */
    var style: String? = null
}
