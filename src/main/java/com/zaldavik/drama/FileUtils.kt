package com.zaldavik.drama

import java.io.File

/** File helpers of the device checks. */
object FileUtils {
    @JvmStatic
    fun exists(path: String): Boolean = File(path).exists()
}
