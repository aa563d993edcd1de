package com.zaldavik.drama

import android.view.View
import android.view.ViewGroup

/** Searches of a view tree. */
object ViewTreeUtils {
    /** Every view of [type] in the tree under [root] (the root included), nearest levels first. */
    @JvmStatic
    fun <T : View> findAll(root: View, type: Class<T>): List<T> {
        val found = ArrayList<T>()
        val queue = ArrayDeque<View>()
        queue.add(root)
        while (queue.isNotEmpty()) {
            val view = queue.removeFirst()
            if (type.isInstance(view)) found.add(type.cast(view)!!)
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) queue.add(view.getChildAt(i))
            }
        }
        return found
    }
}
