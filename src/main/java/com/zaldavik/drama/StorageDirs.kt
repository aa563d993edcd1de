package com.zaldavik.drama

import android.content.Context
import java.io.File

/** Where the performance monitor keeps its files: the app's private files directory. */
object StorageDirs {
    @JvmStatic
    fun rootDir(context: Context): File = context.filesDir
}
