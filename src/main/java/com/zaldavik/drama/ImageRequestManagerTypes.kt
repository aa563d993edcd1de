package com.zaldavik.drama

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.manager.Lifecycle
import com.bumptech.glide.manager.LifecycleListener
import com.bumptech.glide.manager.RequestManagerTreeNode
import com.bumptech.glide.util.Util

// The classes InterstitialAdAdapter's kind 6 (a request manager per lifecycle, as Glide's retriever keeps) names.

/** What kind 6 is built on (only asked for its class). */
interface ManagerFactory

object ThreadChecks {
    @JvmStatic
    fun assertMainThread() = Util.assertMainThread()
}

class ImageRequestManager(glide: Glide, lifecycle: Lifecycle, treeNode: RequestManagerTreeNode, context: Context) :
    RequestManager(glide, lifecycle, treeNode, context)

/** Glide's lifecycle over an androidx one: its listeners hear start, stop and destroy. */
class LifecycleWrapper(private val lifecycle: androidx.lifecycle.Lifecycle) : Lifecycle, DefaultLifecycleObserver {
    private val listeners = HashSet<LifecycleListener>()

    init {
        lifecycle.addObserver(this)
    }

    override fun addListener(listener: LifecycleListener) {
        listeners.add(listener)
        val state = lifecycle.currentState
        when {
            state == androidx.lifecycle.Lifecycle.State.DESTROYED -> listener.onDestroy()
            state.isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED) -> listener.onStart()
            else -> listener.onStop()
        }
    }

    override fun removeListener(listener: LifecycleListener) {
        listeners.remove(listener)
    }

    override fun onStart(owner: LifecycleOwner) {
        listeners.toList().forEach { it.onStart() }
    }

    override fun onStop(owner: LifecycleOwner) {
        listeners.toList().forEach { it.onStop() }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        listeners.toList().forEach { it.onDestroy() }
        lifecycle.removeObserver(this)
    }
}

/** The managers below a fragment manager: none are tracked (GUESS). */
class ManagerTreeNode(private val owner: InterstitialAdAdapter, private val manager: FragmentManager) : RequestManagerTreeNode {
    override fun getDescendants(): Set<RequestManager> = emptySet()
}

/** Drops the lifecycle's manager once the lifecycle is destroyed. */
class LifecycleRemovalListener(private val owner: InterstitialAdAdapter, private val lifecycle: androidx.lifecycle.Lifecycle) :
    LifecycleListener {
    override fun onStart() {}

    override fun onStop() {}

    override fun onDestroy() {
        (owner.first as HashMap<*, *>).remove(lifecycle)
    }
}
