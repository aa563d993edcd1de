package com.zaldavik.drama

import java.io.IOException

/** Gives each reader of a closed channel its own copy of the close cause, with the original as its cause. */
class CauseMapper {
    fun map(cause: Throwable): Throwable = if (cause is IOException) IOException(cause.message, cause) else cause

    companion object {
        @JvmField
        val instance = CauseMapper()
    }
}
