package com.zaldavik.drama

import java.util.concurrent.CopyOnWriteArraySet
import java.util.logging.Logger

/** The loggers [LogcatHandler] is set on, and the logcat tag of each logger name that has one of its own. */
object LoggerTagRegistry {
    @JvmField
    val configuredLoggers = CopyOnWriteArraySet<Logger>()

    @JvmField
    val tagsByLogger: MutableMap<String, String> = LinkedHashMap()
}
