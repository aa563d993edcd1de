package com.zaldavik.drama

/** Headers whose values hold commas of their own (dates), so they are sent one line per value, never folded. */
object SeparateValueHeaders {
    @JvmField
    val names: Set<String> = setOf("Date", "Expires", "Last-Modified", "If-Modified-Since", "If-Unmodified-Since")
}
