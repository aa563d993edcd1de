package com.zaldavik.drama

/** Hears a yes/no change, such as the network coming back or a toggle switching. */
fun interface BooleanCallback {
    fun onBooleanChanged(value: Boolean)

    operator fun invoke(value: Boolean) = onBooleanChanged(value)
}
