package com.zaldavik.drama

/**
 * 推送提醒时间段配置
 *
 * @property startTime 开始时间
 * @property endTime 结束时间
 */
data class NotificationTimeRangeConfig(
    val startTime: String,

    val endTime: String
)
