package com.zaldavik.drama

/** The image loader's options for one load, as its error handler (CoroutineErrorHandler6) holds them. */
class ImageParams
{
    companion object {
        /** The load ImageLoadCoroutine runs ([type] 1: executed in place). No loader is named for it: it loads nothing. */
        suspend fun load(params: ImageParams, request: ImageRequest, type: Int): Any? = null
    }
}
