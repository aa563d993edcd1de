package com.zaldavik.drama

/** A component that may be unsupported on this device and can be shut down. */
interface Shutdownable {
    fun shutdown()

    fun isSupported(): Boolean
}
