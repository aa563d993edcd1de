package com.zaldavik.drama

/* The getters of [TimeRangeLimit] as the notification window code calls them. */

fun TimeRangeLimit.getStartTime(): String? = startTime

fun TimeRangeLimit.getEndTime(): String? = endTime

fun TimeRangeLimit.getUpperLimit(): Int? = upperLimit
