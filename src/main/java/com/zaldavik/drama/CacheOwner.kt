package com.zaldavik.drama

/** An owner of cached [entries] that it can [refresh] (CacheClearTask2: mode 0 refreshes, other modes clear them). */
abstract class CacheOwner {
    @JvmField
    val entries: MutableCollection<Any?> = java.util.concurrent.ConcurrentLinkedQueue()

    abstract fun refresh()
}
