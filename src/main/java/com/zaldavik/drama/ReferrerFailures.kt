package com.zaldavik.drama

import android.util.Log

/**
 * Log of the install-referrer and config-sync failures. The same logger is reached as
 * INSTANCE, instance and primary.
 */
object ReferrerFailures {
    private const val TAG = "ReferrerFailures"

    @JvmField
    val instance = this

    @JvmField
    val primary = this

    @JvmStatic
    fun e(vararg messages: String?) {
        Log.e(TAG, messages.joinToString(" "))
    }

    @JvmStatic
    fun w(vararg messages: String?) {
        Log.w(TAG, messages.joinToString(" "))
    }
}
