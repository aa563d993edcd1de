package com.zaldavik.drama

/** On a first launch, waits for the app's first state change, then lets [FirstLaunchHandler] go. */
class DeferredStateListener(@JvmField val kind: Int) : (Boolean) -> Unit {
    override fun invoke(foreground: Boolean) {
        if (FirstLaunchHandler.listener === this) FirstLaunchHandler.listener = null
    }
}
