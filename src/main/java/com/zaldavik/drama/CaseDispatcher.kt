package com.zaldavik.drama

import android.view.View

/**
 * Single-argument functions merged into one class; [kind] selects the body. [R] is what the
 * caller's function type returns:
 * 2 the HttpTimeout plugin's body (the app never installs that plugin; it adds nothing),
 * 7 the next view up from a view (its parent when that is a view),
 * 18 the completion of the splash config fetch, 21 to 23 the bind of the list spacer and divider
 * rows: nothing to do,
 * 25, 27 and 28 the task filter of the page-cache release: every queued task goes.
 */
class CaseDispatcher<R>(@JvmField val kind: Int) : (Any?) -> R {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): R = when (kind) {
        7 -> (p1 as View).parent as? View
        25, 27, 28 -> true
        else -> Unit
    } as R
}
