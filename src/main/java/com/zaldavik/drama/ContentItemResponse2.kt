package com.zaldavik.drama

/**
 * One row of the analytics event queue ([persistItems]): the row id (0 lets the database choose it), the event
 * as JSON, and its send state (0 = waiting to be sent).
 */
data class ContentItemResponse2(
    val id: Long,
    val json: String,
    val state: Int,
)
