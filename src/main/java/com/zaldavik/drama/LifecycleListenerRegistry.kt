package com.zaldavik.drama

import androidx.lifecycle.LifecycleOwner
import zalrono.absuespoi.restescu.populipa.Embemica

/** What is registered per screen ([CommonUtils.addLifecycleObserver], [CommonUtils.removeLifecycleListener]). */
object LifecycleListenerRegistry {
    /** The native-ad containers shown by each owner. */
    @JvmField
    val observers = HashMap<LifecycleOwner, MutableSet<Embemica>>()

    /** The listeners told of each owner's lifecycle. */
    @JvmField
    val listeners = HashMap<LifecycleOwner, MutableSet<LifecycleListener>>()
}
