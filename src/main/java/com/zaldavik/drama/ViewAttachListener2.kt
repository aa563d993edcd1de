/*
 * Tracks window attachment for a view's DiskCacheHolder and LifecycleRequestTarget. Detaching
 * cancels the binding's job and removes its lifecycle observers, and getOrCreateHolder may reuse
 * the cached holder after an attach.
 */
package com.zaldavik.drama

import android.os.Looper
import android.view.View
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job

class ViewAttachListener2(val view: View) : View.OnAttachStateChangeListener {
    var job: Job? = null
    var cachedHolder: DiskCacheHolder? = null
    var binding: LifecycleRequestTarget? = null

    // attach和detach在主线程触发
    var attached = false

    override fun onViewAttachedToWindow(v: View) {
        // Without a binding, attached stays unchanged.
        val binding = binding ?: return
        attached = true
        binding.apply {
            imageParams.onAttached(request)
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
        binding?.apply {
            job.cancel(null)
            target?.let { lifecycle.removeObserver(it) }
            lifecycle.removeObserver(this)
        }
    }

    @Synchronized
    fun getOrCreateHolder(h: Deferred<*>): DiskCacheHolder {
        // 尽可能的复用，能复用时在主线程
        cachedHolder?.let {
            // Reuse needs the main thread and an attach since the last reuse; clearing attached
            // allows one reuse per attach.
            if (Looper.myLooper() == Looper.getMainLooper() && attached) {
                attached = false
                it.value = h
                return it
            }
        }

        // Otherwise the old job is cancelled before a fresh holder replaces the cache.
        job?.cancel(null)
        job = null

        val holder = DiskCacheHolder(view, h)
        cachedHolder = holder
        return holder
    }
}
