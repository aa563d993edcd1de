/*
 * Immutable value holder; data class equality compares all four fields, including the nullable
 * payload and enabled.
 */
package com.zaldavik.drama

data class ScreenKey(
    val payload: ResultProvider?,
    val flags: Int,
    val level: Int,
    val enabled: Boolean?,
)
