package com.zaldavik.drama

import android.view.View
import android.view.WindowManager

/**
 * The ad-quality monitor's posted steps, chosen by [kind] ([value], [arg]):
 * 24 ([ViewHolderHost], the views now in the app's windows): each view not seen in the last round is reported attached
 * and each view of the last round that is gone detached, to the registry's listeners ([ViewTrackingTask] 0 / 1, on the
 * main thread); this round's views are kept in the registry's [ViewRegistry.resumedItems] for the next one.
 * 21 ([ViewRegistry], a new [ViewListener]): the new listener is told of the views already known.
 * 10 ([SettingsStore], a [SettingsTask]): the task runs on the store's thread.
 * Kinds 3/20 (ViewDelegate's moved internals) have no body here.
 */
class ViewHolderWrapper(@JvmField val kind: Int, @JvmField val value: Any?, @JvmField val arg: Any?) : Runnable {
    override fun run() {
        when (kind) {
            24 -> {
                val registry = (value as ViewHolderHost).owner
                val now = (arg as List<*>).filterIsInstance<View>()
                val before = synchronized(registry) {
                    val last = registry.resumedItems.filterIsInstance<View>()
                    registry.resumedItems.clear()
                    registry.resumedItems.addAll(now)
                    last
                }
                now.filter { it !in before }.forEach { ThreadHelper.runOnMain(ViewTrackingTask(this, it, 0)) }
                before.filter { it !in now }.forEach { ThreadHelper.runOnMain(ViewTrackingTask(this, it, 1)) }
            }
            10 -> (arg as Runnable).run()
            21 -> {
                val registry = value as ViewRegistry
                val listener = arg as ViewListener
                val known = synchronized(registry) { registry.resumedItems.filterIsInstance<View>() }
                ThreadHelper.runOnMainThread(Runnable { known.forEach(listener::onViewAttached) })
            }
        }
    }
}

/** A view the monitor added to a window ([ViewRegistry.views]), with the window manager that holds it. */
class AttachedViewInfo(@JvmField val windowManager: WindowManager, @JvmField val view: View)
