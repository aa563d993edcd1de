package com.zaldavik.drama

/** The request a [FileDownload] was made for. */
class DownloadRequest
