package com.zaldavik.drama

/** An ad error as the reports carry it: the network's code (a number or a text) and its message. */
data class AdErrorInfo(
    @JvmField val code: Any?,
    @JvmField val message: String?,
)
