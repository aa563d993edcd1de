package com.zaldavik.drama

/** Function wrapper around System.currentTimeMillis() */
object CurrentTimeFunction : () -> Long {
    override fun invoke(): Long {
        return System.currentTimeMillis()
    }
}
