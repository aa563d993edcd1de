package com.zaldavik.drama

/** The image loader's options for one load, as its error handler (CoroutineErrorHandler6) holds them. */
class ImageParams
