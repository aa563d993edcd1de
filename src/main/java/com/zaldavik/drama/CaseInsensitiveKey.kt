package com.zaldavik.drama

import java.util.Locale

/**
 * A map key that matches its text without regard to case; [text] keeps the original spelling.
 */
class CaseInsensitiveKey(@JvmField val text: String) {
    private val hash = text.lowercase(Locale.ROOT).hashCode()

    override fun equals(other: Any?): Boolean =
        other is CaseInsensitiveKey && other.text.equals(text, ignoreCase = true)

    override fun hashCode(): Int = hash

    override fun toString(): String = text
}
