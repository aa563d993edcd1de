/*
 * Calls the callback with its stored Embemica payload once the observed owner reaches onDestroy.
 * Other lifecycle events are ignored.
 */
package com.zaldavik.drama

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import zalrono.absuespoi.restescu.populipa.Embemica

class DestroyObserver(val callback: LifecycleBinder, val payload: Embemica) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        callback.invoke(payload)
    }
}
