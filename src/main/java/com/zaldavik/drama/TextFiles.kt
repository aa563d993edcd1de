package com.zaldavik.drama

import java.io.File

/** Reads the text files a crash dump leaves behind. */
object TextFiles {
    /** The whole content of the file at [path] as UTF-8 text. */
    @JvmStatic
    fun read(path: String): String = File(path).readText()
}
