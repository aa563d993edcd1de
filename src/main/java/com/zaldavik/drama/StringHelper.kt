package com.zaldavik.drama

/** Small collection helpers of the players. */
object StringHelper {
    /** A new, empty, mutable set. */
    @JvmStatic
    fun <T> newSet(): MutableSet<T> = HashSet()

    /** [text] read as a whole number and written back (surrounding blanks dropped); null when it is none. */
    @JvmStatic
    fun parseInt(text: String?): String? = text?.trim()?.toIntOrNull()?.toString()
}
