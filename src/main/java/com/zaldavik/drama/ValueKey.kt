package com.zaldavik.drama

data class ValueKey(
    val prefix: String,
    val timeout: Long?,
    val enabled: Boolean = false
) {
    /** PlayTrackingLambda's form, with a count it passes (1) that no reader takes. */
    @Suppress("UNUSED_PARAMETER")
    constructor(prefix: String, timeout: Long?, enabled: Boolean, count: Int) : this(prefix, timeout, enabled)
}
