package com.zaldavik.drama

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

/** Drawing a drawable into a pooled bitmap happens under one lock, one drawing at a time. */
object FitCenters {
    @JvmField
    val bitmapDrawableLock: Lock = ReentrantLock()
}
