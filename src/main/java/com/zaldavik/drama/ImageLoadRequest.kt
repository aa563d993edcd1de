package com.zaldavik.drama

import android.content.Context
import android.graphics.Bitmap

/**
 * The image request a [LifecycleRequestTarget] runs for its view: what EntryDao.buildOptions turns into decode options
 * (context, target, bitmap config, transformations, scale, the hardware/RGB-565/premultiplied and inexact-size flags,
 * headers, tags, parameters and the memory, disk and network cache policies).
 */
class ImageLoadRequest(
    @JvmField val context: Context,
    @JvmField val target: Any?,
    @JvmField val bitmapConfig: Bitmap.Config,
    @JvmField val transformations: List<Any?>,
    @JvmField val scale: Int,
    @JvmField val allowHardware: Boolean,
    @JvmField val allowRgb565: Boolean,
    @JvmField val premultipliedAlpha: Boolean,
    @JvmField val allowInexactSize: Boolean,
    @JvmField val headers: Headers,
    @JvmField val tags: Tags,
    @JvmField val parameters: Parameters,
    @JvmField val memoryCachePolicy: Int,
    @JvmField val diskCachePolicy: Int,
    @JvmField val networkCachePolicy: Int,
)
