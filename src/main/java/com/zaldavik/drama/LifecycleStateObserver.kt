/*
 * Forwards each lifecycle event of the observed owner to the fragment's bridge. It launches a
 * LifecycleStateUpdate in the bridge's scope, passing the owner's current state rather than the
 * event.
 */
package com.zaldavik.drama

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleStateObserver(val viewModel:HomeFragment):LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        StringCipher.decode(byteArrayOf(), CipherKeys.KEY)
        StringCipher.decode(byteArrayOf(), CipherKeys.KEY)
        val bridge = viewModel.viewModelLazy.value
        // The state is read at event time, so the update gets the state reached after this event.
        val currentState = source.lifecycle.currentState
        StringCipher.decode(byteArrayOf(), CipherKeys.KEY)
        bridge.launchInScope(LifecycleStateUpdate(bridge, currentState))
    }
}
