package com.zaldavik.drama

import java.util.logging.Logger

/** The platform logger of the app's file and stream helpers (AppUtils2's sources and sinks). */
object IoLogging {
    @JvmField
    val logger: Logger = Logger.getLogger(IoLogging::class.java.name)
}
