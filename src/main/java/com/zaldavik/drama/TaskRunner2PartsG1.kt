package com.zaldavik.drama

/** The toast settings; TaskRunner2's text constructor reads the shared one so it is set up on the calling thread. */
class ToastConfig {
    companion object {
        @JvmField
        val instance = ToastConfig()
    }
}

/** A toast shown in a window of its own (TaskRunner2 kinds 13 and 14 cancel it); the build shows none, so there is nothing to remove. */
open class WindowToast {
    open fun cancel() {
    }
}
