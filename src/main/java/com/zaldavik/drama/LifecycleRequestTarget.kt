/*
 * Binds an image request for a view target to a lifecycle and to the request manager attached to
 * the target's view. onStopHook registers this object and the target as lifecycle observers. It
 * then cancels and unregisters whatever binding the manager held before, and installs itself as
 * the new binding. onDestroyHook performs the same replacement only when the view is detached, and
 * then throws CancellationException. onDestroy cancels the manager's pending job, clears its
 * binding on the main dispatcher, and drops the cached holder.
 */
package com.zaldavik.drama

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LifecycleRequestTarget(
    val imageParams: ImageParams,
    val request: ImageLoadRequest,
    val target: AnimatedDrawableTarget<*>,
    val lifecycle: Lifecycle,
    val job: Job
) : LifecycleObserverBase(0) {

    override fun onDestroy(owner: LifecycleOwner) {
        val manager = CoilUtils.run { target.getView().getRequestManager() }
        // The lock on the manager keeps the read, cancel and replace of manager.job together, so
        // two destroy calls cannot both keep a job.
        synchronized(manager) {
            val pending = manager.job
            if (pending != null) {
                pending.cancel(null)
            }
            // Dispatchers.Main.immediate runs the block in place when already on the main thread
            // and posts it otherwise. The launched job is stored, so a later onDestroy cancels it
            // before starting another.
            manager.job = GlobalScope.launch(Dispatchers.Main.immediate) {
                manager.binding = null
            }
            manager.cachedHolder = null
        }
    }

    override fun onStopHook() {
        val l = lifecycle
        l.addObserver(this)
        val k = target
        if (k != null) {
            // Removing then re-adding places the target after this observer. Re-adding without
            // removing it first would be ignored by a registry that already holds it.
            l.removeObserver(k)
            l.addObserver(k)
        }

        val manager = CoilUtils.run { k.getView().getRequestManager() }
        val previous = manager.binding
        // Before taking over, the old binding's job is cancelled and both its observers are
        // detached from its own lifecycle, which may differ from this one.
        if (previous != null) {
            previous.job.cancel(null)
            val previousLifecycle = previous.lifecycle
            val previousTarget = previous.target
            if (previousTarget != null) {
                previousLifecycle.removeObserver(previousTarget)
            }
            previousLifecycle.removeObserver(previous)
        }
        manager.binding = this
    }

    override fun onDestroyHook() {
        val k = target
        // While the view is attached nothing changes and no exception is thrown.
        if (k.getView().isAttachedToWindow()) {
            return
        }
        val manager = CoilUtils.run { k.getView().getRequestManager() }
        val previous = manager.binding
        if (previous != null) {
            previous.job.cancel(null)
            val previousLifecycle = previous.lifecycle
            val previousTarget = previous.target
            if (previousTarget != null) {
                previousLifecycle.removeObserver(previousTarget)
            }
            previousLifecycle.removeObserver(previous)
        }
        manager.binding = this
        // Thrown after this object is installed as the binding, so the caller sees a cancellation
        // while the manager already points here.
        throw CancellationException("'ViewTarget.view' must be attached to a window.")
    }
}
