// Stand-in for DivKit (com.yandex.div, not served here): receives the errors that parsing skips over.
package com.yandex.div.json

import android.util.Log

fun interface ParsingErrorLogger {
    fun logError(e: Exception)

    companion object {

        /** Logs the error. */
        @JvmStatic
        fun z2zz(e: Exception) {
            Log.w("ParsingErrorLogger", e.message, e)
        }

        /** Logs the error as one that should not have happened. */
        @JvmStatic
        fun z2Z5z(e: Exception) {
            Log.e("ParsingErrorLogger", e.message, e)
        }

        @JvmField
        val LOG: ParsingErrorLogger = ParsingErrorLogger { z2zz(it) }
    }
}
