package com.zaldavik.drama

/**
 * 广告事件数据类
 * 封装广告回调事件的所有相关参数
 */
data class TrackingEvent(
    val kind: AdEventKind,
    val source: AdType,
    val title: String,
    val level: AdSourceType,
    val detail: String?,
    val ratio: Float,
    val amount: Double,
    val extra: String? = null,
    val suffix: String? = null,
) {
    
}
