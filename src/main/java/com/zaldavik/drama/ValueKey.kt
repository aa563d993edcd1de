package com.zaldavik.drama

data class ValueKey(
    val prefix: String,
    val timeout: Long?,
    val enabled: Boolean = false
)
