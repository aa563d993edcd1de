package com.zaldavik.drama

import android.content.Context
import android.os.Process
import java.io.File

/**
 * Where the crash dumps lie: one folder per process run under the app's files, holding the
 * tombstone and the fds, logcat, maps and meminfo files taken with it.
 */
object CrashPaths {
    @JvmStatic
    fun dumpDir(context: Context, name: String?): File = File(File(context.filesDir, "crash_dumps"), name)

    @JvmStatic
    fun currentDumpDir(context: Context): File = dumpDir(context, Process.myPid().toString())

    @JvmStatic
    fun tombstoneFile(dumpDir: File): File = File(dumpDir, "tombstone.txt")
}
