package com.zaldavik.drama

/** The logger of the player callbacks ([DramaShareAdCallbacks]); the app's [Logger2]. */
object LogHub {
    @JvmField
    val logger: Logger2 = Logger2.logger
}
