package com.zaldavik.drama

import org.conscrypt.Conscrypt

/** Whether the Conscrypt provider can be used on this device ([ConscryptProvider]). */
object ConscryptSupport {
    @JvmField
    val isSupported: Boolean = try {
        Conscrypt.isAvailable()
    } catch (e: Throwable) {
        false
    }
}
