package com.zaldavik.drama

import android.view.View

/** Looks up one child of the countdown badge on first use; [index] picks which one. */
class ViewLazyFactory(private val root: View, private val index: Int) : Function0<View> {
    override fun invoke(): View = root.findViewById(
        when (index) {
            0 -> R.id.countdown_text
            1 -> R.id.countdown_ring
            2 -> R.id.countdown_status
            else -> R.id.countdown_space
        }
    )
}
