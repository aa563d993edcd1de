/*
 * Gson-mapped time window with an upper limit, read from start_time, end_time and upper_limit.
 * Every field is nullable and stays null when absent, and equality compares all three fields.
 */
package com.zaldavik.drama

import com.google.gson.annotations.SerializedName

class TimeRangeLimit {
	@SerializedName("start_time")
	val startTime: String? = null
	@SerializedName("end_time")
	val endTime: String? = null
	@SerializedName("upper_limit")
	val upperLimit: Int? = null
	override fun equals(other: Any?): kotlin.Boolean {
		if (this === other) return true
		if (other !is TimeRangeLimit) return false
		val w = other
		if (startTime != w.startTime) return false
		if (endTime != w.endTime) return false
		if (upperLimit != w.upperLimit) return false
		return true
	}
	override fun hashCode(): Int {
		// Combines the fields with multiplier 31, counting null as 0, so equal objects hash
		// equally; all-null fields give 0.
		var h = 0
		h = h * 31 + (startTime?.hashCode() ?: 0)
		h = h * 31 + (endTime?.hashCode() ?: 0)
		h = h * 31 + (upperLimit?.hashCode() ?: 0)
		return h
	}
	override fun toString(): String {
		val sb = java.lang.StringBuilder(
			"Columinbor(startTime="
		).append(startTime).append(", endTime=")
			.append(endTime).append(", upperLimit=")
			.append(upperLimit).append(')')
		return sb.toString()
	}
}
