package com.zaldavik.drama

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import zalrono.absuespoi.restescu.populipa.Embemica

/** Calls [cleanupTask] with the owner when the owner is destroyed. */
class ActivityObserver(private val cleanupTask: LifecycleBinder) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        cleanupTask.invoke(owner)
    }
}

/** Ties native ad containers to their owner, so that AdConfig2 destroys them with it. */
object LifecycleTracker {
    /** Notes [view] as one of [owner]'s containers and, once per owner, watches for its end. */
    @JvmStatic
    fun registerLifecycleListener(owner: LifecycleOwner, view: Embemica) {
        val sets = ViewObserverRegistry.ownerSets
        synchronized(sets) {
            sets.getOrPut(owner) { LinkedHashSet() }.add(view)
        }
        val observers = ViewObserverRegistry.ownerObservers
        synchronized(observers) {
            if (!observers.containsKey(owner)) {
                val observer = ActivityObserver(LifecycleBinder(AdConfig2.instance, 1))
                observers[owner] = observer
                owner.lifecycle.addObserver(observer)
            }
        }
    }
}
