package com.zaldavik.drama

data class Undlitat(
    val configured: Boolean,
    val inside: Boolean,
    val range: ScheduleRange?
)
