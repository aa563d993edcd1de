package com.zaldavik.drama

/** Resets an item before it goes back into its pool ([DataFetcherPool]); [SdkHelper] keeps nothing to reset. */
interface PropertyCache {
    fun accept(value: Any?)
}
