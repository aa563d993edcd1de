package com.zaldavik.drama

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

/** Fetches the advertising id once, on its own thread. */
object IdFetcher {
    @JvmField
    val started = AtomicBoolean(false)

    @JvmField
    val executor: ExecutorService = Executors.newSingleThreadExecutor()
}
