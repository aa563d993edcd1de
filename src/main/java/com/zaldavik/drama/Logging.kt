package com.zaldavik.drama

/** The players' handle on the app's logger. */
object Logging {
    @JvmField
    val LOGGER: Logger2 = Logger2

    @JvmField
    val logger: Logger2 = Logger2
}
