package com.zaldavik.drama

/** Whether a full-screen ad covers the players (ListUnwrapper.initialized); players stay paused meanwhile. */
object ProcessState {
    val initialized: Boolean
        get() = ListUnwrapper.initialized
}
