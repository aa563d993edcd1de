package com.zaldavik.drama

import androidx.lifecycle.DefaultLifecycleObserver

/**
 * A lifecycle observer of an image request ([kind]), with the two steps its subclasses fill in: [onStartHook] when the
 * request starts, [onStopHook] when it stops, [onDestroyHook] when it checks its view. The base does nothing in any.
 */
abstract class LifecycleObserverBase(@JvmField val kind: Int) : DefaultLifecycleObserver {
    open fun onStartHook() {
    }

    open fun onStopHook() {
    }

    open fun onDestroyHook() {
    }
}
