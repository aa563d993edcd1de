package com.zaldavik.drama

/** Watches the device's network for the image loader: whether a network is up, and stopping the watch. */
interface StateContract {
    fun hasActiveNetwork(): Boolean

    fun shutdown()
}
