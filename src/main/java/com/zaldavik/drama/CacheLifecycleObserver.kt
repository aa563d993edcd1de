/*
 * Mirrors the owner's lifecycle into a LifecycleAdLoader: start and stop toggle its started flag,
 * start may attach an observer, and destroy unregisters and detaches it.
 */
package com.zaldavik.drama

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import zalrono.absuespoi.restescu.populipa.Embemica

internal class CacheLifecycleObserver(
    private val holder: LifecycleAdLoader,
    private val listener: NativeAdConfig2,
    private val cacheKey: Embemica
) : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        holder.started = true
        if (NativeAdManager.canShow(listener)) ReflectionUtils.tryAttachObserver(holder)
    }

    override fun onStop(owner: LifecycleOwner) {
        holder.started = false
    }

    override fun onDestroy(owner: LifecycleOwner) {
        val key = cacheKey
        val h = holder
        val viewsByOwner = NativeAdManager.viewsByOwner
        synchronized(viewsByOwner) {
            // The identity check leaves a different loader stored under the same key in place.
            if (viewsByOwner[key] === h) viewsByOwner.remove(key)
        }
        // runCatching keeps a failing observer removal from escaping onDestroy.
        runCatching { h.owner.lifecycle.removeObserver(h.observer) }
    }
}
