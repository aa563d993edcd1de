package com.zaldavik.drama

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ColorSpace

// The decoder options of the image loader; the player options class is ImageOptions (ImageOptions.java).
data class DecodeOptions(
    val context: Context,
    val config: Bitmap.Config,
    val colorSpace: ColorSpace?,
    val size: Size2,
    val quality: Int,
    val primaryFlag: Boolean,
    val secondaryFlag: Boolean,
    val tertiaryFlag: Boolean,
    val tag: String?,
    val headers: Headers,
    val tags: Tags,
    val parameters: Parameters,
    val widthLimit: Int,
    val heightLimit: Int,
    val resizeMode: Int,
)
