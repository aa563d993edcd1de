package com.zaldavik.drama

import android.view.View
import java.util.ArrayList

/** Walks a screen's views for the click-listener scan (DispatchRunnable3's default kind). */
object ViewTraversal {
    /** Every view under [root], depth first, the root not included. */
    @JvmStatic
    fun collectChildren(root: View): ArrayList<View> {
        val out = ArrayList<View>()
        for (child in ListenerAccessor.childrenOf(root)) {
            out.add(child)
            out.addAll(collectChildren(child))
        }
        return out
    }

    @JvmStatic
    fun textOf(view: View): String = ListenerAccessor.textOf(view)
}
