/*
 * Value type for a notification window: start and end times as strings plus an upper limit.
 */
package com.zaldavik.drama

data class NotificationHourlyWindowConfig(
    val startTime: String,
    val endTime: String,
    val upperLimit: Int
) {
    init {
        val key = ByteConstantsB.key
        StringDecoder.xorDecode(byteArrayOf(), key)
        StringDecoder.xorDecode(byteArrayOf(), key)
    }
}
