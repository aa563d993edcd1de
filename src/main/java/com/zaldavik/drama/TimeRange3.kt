/*
 * Gson model of a time range read from start_time and end_time; both values default to null.
 */
package com.zaldavik.drama

import com.google.gson.annotations.SerializedName

data class TimeRange3(
    @SerializedName("start_time")
    val startTime: String? = null,
    @SerializedName("end_time")
    val endTime: String? = null
) {
    override fun toString(): String = "Subtai(startTime=$startTime, endTime=$endTime)"
}
