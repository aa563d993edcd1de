package com.zaldavik.drama

import android.graphics.Bitmap
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runInterruptible

/** Loads [url] (or [backupUrl] when that fails) as a bitmap of the given size; null when neither loads. */
suspend fun valueFetchTask(url: String, backupUrl: String, width: Int, height: Int): Bitmap? =
    runInterruptible(Dispatchers.IO) {
        val glide = Glide.with(SdkBootstrap.application)
        try {
            glide.asBitmap().load(url).submit(width, height).get()
        } catch (e: Exception) {
            try {
                glide.asBitmap().load(backupUrl).submit(width, height).get()
            } catch (e2: Exception) {
                null
            }
        }
    }
