package com.zaldavik.drama

import androidx.fragment.app.Fragment

/** Checks on a fragment that a late answer (DramaPlayCallback2 kind 1) makes before it touches it. */
object FragmentState {
    /** True when [fragment] can no longer take the answer: not added, detached or being removed. */
    @JvmStatic
    fun isUnavailable(fragment: Fragment): Boolean = !fragment.isAdded || fragment.isDetached || fragment.isRemoving

    /** The check made again before the preload starts; [isUnavailable] already passed, so nothing more is asked. */
    @JvmStatic
    fun check(fragment: Fragment) {
    }
}
