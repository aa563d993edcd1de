package com.zaldavik.drama

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.util.WeakHashMap
import zalrono.absuespoi.restescu.populipa.Embemica

/** A destroy observer of a shown native ad container and the owner whose lifecycle it is on. */
class ObserverEntry(@JvmField val owner: LifecycleOwner, @JvmField val observer: DefaultLifecycleObserver)

/**
 * What the native ad manager (AdConfig2) tears down with an owner: its containers ([ownerSets]), its
 * ad resources ([ownerJobs]) and the observer that does it ([ownerObservers]); and the destroy
 * observer of each shown container ([observers]). Each map is locked on itself.
 */
object ViewObserverRegistry {
    @JvmField
    val ownerSets = WeakHashMap<LifecycleOwner, MutableSet<Embemica>>()

    @JvmField
    val ownerJobs = WeakHashMap<LifecycleOwner, MutableSet<Any?>>()

    @JvmField
    val ownerObservers = WeakHashMap<LifecycleOwner, DefaultLifecycleObserver>()

    @JvmField
    val observers = WeakHashMap<Embemica, ObserverEntry>()

    /** A copy of the entries of [map], safe to walk while the map changes. */
    @JvmStatic
    fun <K, V> snapshotEntries(map: Map<K, V>): ArrayList<Pair<K, V>> = map.entries.mapTo(ArrayList()) { it.key to it.value }

    @JvmStatic
    fun <T> toListSafe(set: Set<T>): List<T> = set.toList()

    /** Takes the destroy observer of [view], if any, off its owner. */
    @JvmStatic
    fun clearViews(view: Embemica) {
        val entry = synchronized(observers) { observers.remove(view) } ?: return
        runCatching { entry.owner.lifecycle.removeObserver(entry.observer) }
    }

    /** Makes way for a new destroy observer of [view]: the one it had is taken off. */
    @JvmStatic
    fun register(view: Embemica) = clearViews(view)
}
