package com.zaldavik.drama

import java.io.File

/** Told when a downloaded file is ready (MultiCallback's file callback). */
interface OnFileReadyListener {
    fun onFileReady(file: File)
}
