package com.zaldavik.drama

/** Small collection helpers of the players. */
object StringHelper {
    /** A new, empty, mutable set. */
    @JvmStatic
    fun <T> newSet(): MutableSet<T> = HashSet()
}
