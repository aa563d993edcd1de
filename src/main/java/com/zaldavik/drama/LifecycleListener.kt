package com.zaldavik.drama

/** Told of the start, stop and destruction of the screen or fragment it is registered with. */
interface LifecycleListener {
    fun onStart()

    fun onStop()

    fun onDestroy()
}
