/*
 * Gson-mapped start and end times with an optional upper limit, read from snake_case JSON keys.
 */
package com.zaldavik.drama

import com.google.gson.annotations.SerializedName

data class TimeRangeLimit2(
    @SerializedName("start_time") val startTime: String? = null,
    @SerializedName("end_time") val endTime: String? = null,
    @SerializedName("upper_limit") val upperLimit: Int? = null
) {
    /**
     * Copies with the limit clamped at zero: -3 becomes 0, 5 stays 5, null stays null.
     */
    fun withNonNegativeLimit(): TimeRangeLimit2 = TimeRangeLimit2(
        startTime = startTime,
        endTime = endTime,
        upperLimit = upperLimit?.coerceAtLeast(0)
    )
}
