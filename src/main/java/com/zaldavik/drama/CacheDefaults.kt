package com.zaldavik.drama

/** The crash monitor's shared worker task, which [RemoteFetcher2.getReport] posts on the monitor's worker. */
object CacheDefaults {
    @JvmField
    val sharedCache = Runnable { }
}
