package com.zaldavik.drama

/** A failed outcome: an error code and the message that came with it, if any. */
data class ErrorResult(@JvmField val code: Int, @JvmField val message: String?)
