package com.zaldavik.drama

/** Waits for the first launch's app state; [listener] is the one registered at start. */
object FirstLaunchHandler {
    @JvmField
    var listener: DeferredStateListener? = null
}
