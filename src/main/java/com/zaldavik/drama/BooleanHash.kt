package com.zaldavik.drama

/** Folds a flag into a running hash: (hash + hash of flag) * multiplier. */
object BooleanHash {
    @JvmStatic
    fun combine(flag: Boolean, hash: Int, multiplier: Int): Int = (hash + flag.hashCode()) * multiplier
}
