package com.zaldavik.drama

/** Keeps the time of the app's last move to the background. */
class AppStateListener(@JvmField val kind: Int) : (Boolean) -> Unit {
    override fun invoke(foreground: Boolean) {
        if (!foreground) lastBackgroundTime = System.currentTimeMillis()
    }

    companion object {
        @Volatile
        @JvmField
        var lastBackgroundTime = 0L
    }
}
