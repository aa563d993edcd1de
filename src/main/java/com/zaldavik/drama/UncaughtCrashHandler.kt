package com.zaldavik.drama

/**
 * The process's handler of uncaught exceptions while crash reporting is on: it hands each crash
 * on to the handler that was installed before it.
 */
class UncaughtCrashHandler(private val previous: Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(thread: Thread, error: Throwable) {
        previous?.uncaughtException(thread, error)
    }

    companion object {
        /** Guards the installation of [instance]. */
        @JvmField
        val lock = Any()

        /** The installed handler, once crash reporting was enabled. */
        @JvmField
        var instance: UncaughtCrashHandler? = null
    }
}
