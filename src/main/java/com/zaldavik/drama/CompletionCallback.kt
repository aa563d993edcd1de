package com.zaldavik.drama

/** Hears that something completed, with what it completed with ([CompletionListenerWrapper]: the finished player). */
interface CompletionCallback {
    fun complete(value: Any?)
}
