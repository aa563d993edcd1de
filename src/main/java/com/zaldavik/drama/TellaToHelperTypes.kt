package com.zaldavik.drama

import android.view.View
import android.widget.LinearLayout
import java.lang.ref.WeakReference

/** The premium short-play page's binding (PremiumPlayFragment), as TellaToHelper's player listener names it. */
typealias PlayerBinding = InflaurallBinding

/** The page's retry row (hidewomb): shown when an episode fails to play, hidden once one plays or loads. */
val InflaurallBinding.errorLayout: LinearLayout get() = container

/** A click on [view] runs [action] with the view, for the app's kind-dispatched handlers (ActionHandler2). */
fun ViewUtils.setOnClick(view: View, action: (Any?) -> Any?) = view.setOnClickListener { action(it) }

/**
 * What TellaToHelper's premium player listener (mode 5) does when the page's loading view starts animating:
 * kind 27 hides the page's retry row, as the other players' listeners do (MultiActionFunction2 26).
 */
class AnimationStartAction(private val owner: TellaToHelper, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            21 -> {
                val fragment = (owner.ref as WeakReference<FragmentHost>).get() ?: return
                val binding = fragment.binding as PlayerBinding? ?: return
                ViewUtils.hide(binding.errorLayout)
            }
            27 -> {
                val fragment = (owner.ref as WeakReference<PremiumPlayFragment>).get() ?: return
                val binding = fragment.binding as PlayerBinding? ?: return
                ViewUtils.hide(binding.errorLayout)
            }
        }
    }
}
