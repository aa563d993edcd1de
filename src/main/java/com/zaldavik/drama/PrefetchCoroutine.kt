package com.zaldavik.drama

/** A prefetch source read in steps ([readAvailable] reads up to the given count). */
interface PrefetchCoroutine {
    suspend fun readAvailable(count: Int): Any?
}
