package com.zaldavik.drama

/** A request of RemoteStoreFetcher.loadEntry: the key it posts. */
class FetchRequest(private val key: String) {
    fun key(): String = key
}
