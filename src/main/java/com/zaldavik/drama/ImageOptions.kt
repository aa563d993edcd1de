package com.zaldavik.drama

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ColorSpace

data class ImageOptions(
    val context: Context,
    val config: Bitmap.Config,
    val colorSpace: ColorSpace?,
    val size: ImageSize,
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
