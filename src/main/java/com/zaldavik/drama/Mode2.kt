package com.zaldavik.drama

/**
 * Which ad networks the app starts with: [A] the Google and ThinkUp pair, [B] the single network of
 * the app id, [DEFAULT] all of them. The ad listeners also read the current mode as [INSTANCE].
 */
enum class Mode2 {
    DEFAULT,
    A,
    B;

    companion object {
        @JvmField
        val INSTANCE = DEFAULT
    }
}
