package com.zaldavik.drama

import android.os.SystemClock
import android.view.View
import kotlin.jvm.internal.Ref

/**
 * The throttled click listener of [ViewUtils3.setThrottledClickListener]: a click within 500 ms of the
 * last handled one is dropped. [kind] names the throttle the caller asked for; all use the same interval.
 */
class ClickListenerGroup(
    @JvmField val kind: Int,
    private val lastClickTime: Ref.LongRef,
    private val listener: (View) -> Unit,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime.element >= 500L) {
            lastClickTime.element = now
            listener(v)
        }
    }
}
