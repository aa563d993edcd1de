package com.zaldavik.drama

import android.content.Context

/** The path of the app's private files directory, where the process traces are written ([ProcessTraceHelper.appendLog]). */
object StoragePaths {
    @JvmStatic
    fun getFilesDirPath(context: Context?): String = StorageDirs.rootDir(context ?: AppContextHolder.getContext()).path
}
