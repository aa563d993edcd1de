/*
 * Registers a FlagInvoker carrying the enabled flag under Coordinator.KEY in the receiver's
 * attributes.
 */
package com.zaldavik.drama

class ListenerRegistrar(private val enabled: Boolean) {
    suspend operator fun invoke(receiver: JobHolder) {
        receiver.attributes.register(Coordinator.KEY, FlagInvoker(enabled, 0))
    }
}
