package com.zaldavik.drama

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The observers of a list's preload store: each binds an event logger to the lifecycle it lives in
 * ([LifecycleBinding]); [LifecycleObserverAdapter] drops a binding when its lifecycle ends, and
 * [ActiveObserverNotifier] hands the store's events to the bindings still alive.
 */
class LifecycleBindingRegistry {
    @JvmField
    val bindings = CopyOnWriteArrayList<LifecycleBinding>()

    val observers: List<LifecycleBinding> get() = bindings

    companion object {
        @JvmField
        val TAG: String = StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
    }
}

/** The name the list fragments and the notifier use for [LifecycleBindingRegistry]. */
typealias ObserverRegistry = LifecycleBindingRegistry
