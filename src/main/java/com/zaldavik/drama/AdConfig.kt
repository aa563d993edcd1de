package com.zaldavik.drama

/** The listeners of the tracked events ([ActionHandler2] 12 takes its own off once the level is reached). */
object AdConfig {
    val listeners = ArrayList<Function1<*, *>>()

    fun removeListener(listener: Function1<*, *>) {
        listeners.remove(listener)
    }
}
