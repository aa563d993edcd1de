package com.zaldavik.drama

/**
 * When a queued task runs: DEFAULT after the tasks before it, IMMEDIATE at once when nothing is
 * running. RECOMMEND names the ads of the recommended-drama screen for the preloader.
 */
enum class AdPlacement {
    DEFAULT,
    IMMEDIATE,
    RECOMMEND;

    companion object {
        @JvmField
        val defaultPlacement = DEFAULT
    }
}
