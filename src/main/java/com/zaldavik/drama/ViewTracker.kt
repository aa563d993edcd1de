package com.zaldavik.drama

import android.view.View
import java.util.WeakHashMap

/**
 * Watches the window views for the ad quality monitor ([ViewRegistry]): the views handed to it
 * ([LayoutChangeHandler]) carry [layoutListener], which asks the registry's [callback] to collect
 * the window's views again whenever one of them is laid out anew; [release] takes the listener off
 * every view.
 */
class ViewTracker {
    /** Collects the window's views; set while a registry listener is registered ([ViewTrackerTask]). */
    @Volatile
    @JvmField
    var callback: ViewCollectionCallback? = null

    @JvmField
    val layoutListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> callback?.collectViews() }

    /** The views [layoutListener] is on, with the listener each was given. */
    @JvmField
    val layoutListenedViews: MutableMap<View, View.OnLayoutChangeListener> = WeakHashMap()

    fun release() {
        for ((view, listener) in layoutListenedViews) {
            view.removeOnLayoutChangeListener(listener)
        }
        layoutListenedViews.clear()
    }

    companion object {
        private val instance = ViewTracker()

        /** The process's tracker. */
        @JvmStatic
        fun shared(): ViewTracker = instance
    }
}

/** Starts ([mode] 1: the views are collected now and on each layout) or stops ([mode] 0) [tracker]'s watch for [host]. */
class ViewTrackerTask(
    private val tracker: ViewTracker,
    private val host: ViewCollectionCallback,
    private val mode: Int,
) : Runnable {
    override fun run() {
        if (mode == 1) {
            tracker.callback = host
            host.collectViews()
        } else {
            tracker.callback = null
            tracker.release()
        }
    }
}
