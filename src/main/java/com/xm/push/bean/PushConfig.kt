package com.xm.push.bean

/**
 * 一条推送配置：通知样式（高度 88/96/104）、图片、点击后的跳转与标签页
 */
data class PushConfig(
    val id: Int = 0,
    val style: String? = null,
    val imageUrl: String? = null,
    val jumpConfig: String? = null,
    val tab: String? = null
)
