/*
 * Calls onNotify on each listener in the registry, and only while the registry reports itself
 * active.
 */
package com.zaldavik.drama

import kotlin.concurrent.read

/**
 * Notifies every registered listener while the registry is active.
 */
class ListenerNotifier {

    suspend fun invokeSuspend() {
        if (ListenerRegistry.isActive) {
            EventLogger.instance
            StringDecoder.decode(byteArrayOf(), ListenerKeys.bytes)
            ListenerRegistry.lock.read {
                // Each entry is cast to RegistryListener, so an entry of another type throws
                // ClassCastException.
                for (listener in ListenerRegistry.listeners) {
                    (listener as RegistryListener).onNotify()
                }
            }
        }
    }
}
