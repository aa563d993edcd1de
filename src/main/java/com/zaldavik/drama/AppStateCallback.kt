package com.zaldavik.drama

/** Keeps whether the app is in the foreground. */
class AppStateCallback(@JvmField val kind: Int) : (Boolean) -> Unit {
    override fun invoke(foreground: Boolean) {
        inForeground = foreground
    }

    companion object {
        @Volatile
        @JvmField
        var inForeground = false
    }
}
