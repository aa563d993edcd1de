package com.zaldavik.drama

/*
 * Names the first commit's part-01 code gives to classes that now exist under one name each.
 */

/** The crash guard of the SDK-facing helpers ([CrashReporter]). */
typealias CrashShield = CrashReporter

/** The kinds of highlighted ad events ([AdEventKind]). */
typealias HighlightCategory = AdEventKind

/** The app's logger ([Logger2]). */
typealias DebugLogs = Logger2

/** The app's logger ([Logger2]). */
typealias Telemetry = Logger2

/** [CrashReporter] under the short names the list helpers use. */
object ShadowLog {
    /** [CrashReporter.crashingObjects]. */
    @JvmStatic
    val ct: MutableSet<Any?>
        get() = CrashReporter.crashingObjects

    /** [CrashReporter.handleThrowable]. */
    @JvmStatic
    fun go(owner: Any?, t: Throwable?) = CrashReporter.handleThrowable(owner, t)
}

/** The app's logger ([Logger2]); its d(message) is log(message). */
typealias AdSourceType2 = Logger2

/** The app's log under the name the list observers use. */
typealias AppLog = Logger2

/** The trace of the page loads, written to the app's log. */
object Diagnostics {
    @JvmField
    val tracer = Logger2

    /** Tags the lines that follow as the page split's. */
    @JvmStatic
    fun prepare() = Logger2.setThreadLocalForAll(Diagnostics::class.java.simpleName)
}

/** The app's log under the name the first commit's start and worker code use. */
typealias AppLogger = Logger2
