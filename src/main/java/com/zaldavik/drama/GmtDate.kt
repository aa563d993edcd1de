/*
 * Represents a calendar date split into fields plus a timestamp, and is serializable with
 * kotlinx.serialization. Sorting and comparison use the timestamp alone, while data-class equality
 * uses every field.
 */
package com.zaldavik.drama

import io.ktor.util.date.Month
import io.ktor.util.date.WeekDay
import kotlinx.serialization.Serializable

@Serializable
data class GmtDate(
    val seconds: Int,
    val minutes: Int,
    val hours: Int,
    val dayOfWeek: WeekDay,
    val dayOfMonth: Int,
    val dayOfYear: Int,
    val month: Month,
    val year: Int,
    val timestamp: Long
) : Comparable<GmtDate> {

    /**
     * Two values with the same timestamp but different fields compare as 0 yet are not equal.
     */
    override fun compareTo(other: GmtDate): Int {
        // Ordered by timestamp only
        return timestamp.compareTo(other.timestamp)
    }

    override fun toString(): String {
        return "GMTDate(seconds=$seconds, minutes=$minutes, hours=$hours, dayOfWeek=$dayOfWeek, dayOfMonth=$dayOfMonth, " +
            "dayOfYear=$dayOfYear, month=$month, year=$year, timestamp=$timestamp)"
    }

    companion object {
        init {
            // Builds the epoch date once when the class is loaded
            GmtDateConverter.toDateParts(0L)
        }
    }
}
