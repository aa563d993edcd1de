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

/** Messages joined from pieces. */
object StringConcat {
    @JvmStatic
    fun concat(first: String, middle: String, last: String): String = first + middle + last

    /** [prefix], then [value], then [suffix]. */
    @JvmStatic
    fun concatInt(value: Int, prefix: String, suffix: String): String = prefix + value + suffix
}
