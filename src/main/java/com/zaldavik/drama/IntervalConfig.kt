/*
 * Gson maps a JSON object onto this record of a slot's interval settings. Its equality and hash
 * cover id, media flag, interval count, upper limit and both time strings. Absent keys leave
 * fields at their defaults, null everywhere except id, which stays 0.
 */
package com.zaldavik.drama

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

class IntervalConfig {
    @SerializedName("id")
    val id: Int = 0

    /**
     * Kept as a raw JsonElement, so a boolean, number or string is accepted and compared by
     * JsonElement equality.
     */
    @SerializedName("is_media")
    val isMedia: JsonElement? = null

    @SerializedName("intervals")
    val intervals: Int? = null

    @SerializedName("end_time")
    val endTime: String? = null

    @SerializedName("start_time")
    val startTime: String? = null

    @SerializedName("upper_limit")
    val upperLimit: Int? = null

    /** The slot's message (CacheUtil.applyConfigToItems). */
    @SerializedName("message")
    val message: String? = null

    /**
     * message is not compared, so two configs that differ only in message are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IntervalConfig) return false
        if (this.intervals != other.intervals) return false
        if (this.upperLimit != other.upperLimit) return false
        if (this.startTime != other.startTime) return false
        if (this.endTime != other.endTime) return false
        if (this.id != other.id) return false
        if (this.isMedia != other.isMedia) return false

        return true
    }

    /**
     * Uses the same six fields as equals, with null as 0. Example: id 5 and all else null gives 0,
     * 0, 0, 0, then 5, then 31*5 = 155.
     */
    override fun hashCode(): Int {
        var result = intervals?.hashCode() ?: 0
        result = 31 * result + (upperLimit?.hashCode() ?: 0)
        result = 31 * result + (startTime?.hashCode() ?: 0)
        result = 31 * result + (endTime?.hashCode() ?: 0)
        result = 31 * result + id
        result = 31 * result + (isMedia?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Crackawar(intervals=$intervals, upperLimit=$upperLimit, startTime=$startTime, endTime=$endTime$id, isMedia=$isMedia)"
    }
}
