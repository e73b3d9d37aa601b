package com.calvevan.major.base.bean

/**
 * 铭牌配置项：服务端下发的功能开关，按 functionType 区分
 */
class TablePlaqueConfigBean {

    /** 功能类型 */
    var functionType: Int = 0
}
