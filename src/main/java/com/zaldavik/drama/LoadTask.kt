package com.zaldavik.drama

/** An image load that blocks until done ([SemaphoreLimiter] runs it under a permit). */
interface LoadTask {
    fun execute(): Any?
}
