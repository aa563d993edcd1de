package com.zaldavik.drama

/** The logger the preload callbacks write to. */
object LogFacade {
    @JvmField
    val holder: Logger2 = Logger2
}
