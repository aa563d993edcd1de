package com.zaldavik.drama

import java.io.File

/** One model download: its [request], the [file] it produced and what runs once it is there. */
class FileDownload {
    @JvmField
    var request: DownloadRequest? = null

    @JvmField
    var file: File? = null

    @JvmField
    var onComplete: Runnable? = null
}
