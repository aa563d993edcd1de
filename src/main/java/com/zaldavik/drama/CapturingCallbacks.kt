package com.zaldavik.drama

import androidx.fragment.app.Fragment

/** Adapts the home tabs' page factory to the pager adapter's (Int) -> Fragment. */
class CapturingCallbacks(private val target: Any, private val kind: Int) : (Int) -> Fragment {
    override fun invoke(position: Int): Fragment = (target as (Any?) -> Any?).invoke(position) as Fragment
}
