/*
 * Holds one ad display rule (a minimum interval in seconds, a daily show cap, a media flag and
 * optional start and end times) as a value type whose equality and hash cover all five fields.
 */
package com.zaldavik.drama

class AdRuleConfig(
    val intervalSeconds: Int,
    val maxShowCountPerDay: Int,
    val isMedia: Int,
    val startTime: String?,
    val endTime: String?,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdRuleConfig) return false
        if (intervalSeconds != other.intervalSeconds) return false
        if (maxShowCountPerDay != other.maxShowCountPerDay) return false
        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false
        return isMedia == other.isMedia
    }

    /**
     * Fields are folded with the usual 31 multiplier, and null times count as 0.
     */
    override fun hashCode(): Int {
        var result = intervalSeconds.hashCode()
        result = result * 31 + maxShowCountPerDay.hashCode()
        result = result * 31 + (startTime?.hashCode() ?: 0)
        result = result * 31 + (endTime?.hashCode() ?: 0)
        result = result * 31 + isMedia.hashCode()
        return result
    }

    /**
     * isMedia is printed last, after the times, not in constructor order.
     */
    override fun toString(): String =
        "Assimsourc(intervalSeconds=$intervalSeconds, maxShowCountPerDay=$maxShowCountPerDay, " +
            "startTime=$startTime, endTime=$endTime, isMedia=$isMedia)"
}
