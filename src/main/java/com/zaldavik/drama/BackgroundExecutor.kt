package com.zaldavik.drama

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** Single background thread for SDK start work. */
object BackgroundExecutor {
    @JvmField
    val executor: ExecutorService = Executors.newSingleThreadExecutor()
}
