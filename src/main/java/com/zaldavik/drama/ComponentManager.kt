package com.zaldavik.drama

/** The logger of the app's view helpers ([AdWebBridge]); the app's [Logger2]. */
object ComponentManager {
    @JvmField
    val logger: Logger2 = Logger2.logger
}
