/*
 * Picks the registry's observers whose lifecycle is at least INITIALIZED, or that have no
 * lifecycle or state at all, and passes the event to each one's session through logEvent. If none
 * qualify it returns before logging anything, and a failure in one observer's session is caught
 * and logged so the remaining observers still receive the event.
 */
package com.zaldavik.drama

import androidx.lifecycle.Lifecycle

class ActiveObserverNotifier(val registry: ObserverRegistry, val event: BaseEvent) {
    suspend operator fun invoke() {
        // A null lifecycle or null state falls to the elvis default of true, so an observer
        // without a lifecycle always counts as active.
        val vms = registry.observers.filter { vm ->
            vm.lifecycle?.currentState?.isAtLeast(Lifecycle.State.INITIALIZED) ?: true
        }
        if (vms.isEmpty()) return
        AppLog.logger.log(StringCipher.decrypt(byteArrayOf(), LogKey.bytes))
        StringCipher.decrypt(byteArrayOf(), LogKey.bytes)
        vms.size
        StringCipher.decrypt(byteArrayOf(), LogKey.bytes)
        event::class.simpleName
        StringCipher.decrypt(byteArrayOf(), LogKey.bytes)
        for (vm in vms) {
            // The try sits inside the loop, so an exception from one session does not stop the
            // loop.
            try { vm.session.logEvent(event) } catch (e: Exception) {
                AppLog.logger.log(StringCipher.decrypt(byteArrayOf(), LogKey.bytes))
                StringCipher.decrypt(byteArrayOf(), LogKey.bytes)
            }
        }
    }
}
