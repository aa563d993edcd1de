package com.zaldavik.drama

import android.os.Bundle
import androidx.core.os.bundleOf

/** The names CommonUtils uses for the app's own types and helpers. */

/** The header lines of a response ([HeaderSet]). */
typealias HeaderList = HeaderSet

/** The number of header lines. */
fun HeaderSet.size(): Int = size

/** A one-entry bundle of event parameters. */
object BundleHelper {
    @JvmStatic
    fun of(key: String, value: String): Bundle = bundleOf(key to value)
}

/** Numbers in messages. */
object IntStrings {
    @JvmStatic
    fun withPrefix(value: Int, prefix: String): String = prefix + value
}
