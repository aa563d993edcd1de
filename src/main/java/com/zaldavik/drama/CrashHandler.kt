package com.zaldavik.drama

import java.io.File

/**
 * Debug builds' handler of uncaught exceptions: writes the stack trace to a file in [path], then
 * hands the exception on to the handler that was there before.
 */
class CrashHandler(@JvmField val path: String, @JvmField val kind: Int) : Thread.UncaughtExceptionHandler {
    private val previous: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        runCatching {
            val dir = File(path)
            dir.mkdirs()
            File(dir, "${System.currentTimeMillis()}.txt").writeText(thread.name + "\n" + throwable.stackTraceToString())
        }
        previous?.uncaughtException(thread, throwable)
    }

    companion object {
        /** Hands [task]'s exception to [monitor]. */
        @JvmStatic
        fun report(monitor: ExceptionMonitor, task: ReportTask) {
            monitor.reportException(task.adSource, task.adSourceId, task.throwable)
        }
    }
}
