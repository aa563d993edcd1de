package com.zaldavik.drama

import androidx.lifecycle.DefaultLifecycleObserver

/**
 * A lifecycle observer of an image request ([kind]), with the two steps its subclasses fill in: [onStartHook] when the
 * request starts, [onStopHook] when it stops. The base does nothing in either.
 */
abstract class LifecycleObserverBase(@JvmField val kind: Int) : DefaultLifecycleObserver {
    open fun onStartHook() {
    }

    open fun onStopHook() {
    }
}
