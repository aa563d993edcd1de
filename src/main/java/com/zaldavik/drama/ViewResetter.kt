package com.zaldavik.drama

/** A view state that DispatchRunnable3 (kind 25) marks not ready and then resets. */
abstract class ViewResetter {
    @JvmField
    var ready = false

    abstract fun reset()
}
