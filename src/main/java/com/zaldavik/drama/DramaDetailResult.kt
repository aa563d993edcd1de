package com.zaldavik.drama

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.util.Base64

/** What loading a drama's details for the player page (DramaPlayerFragment3) gave. */
sealed class mfmPerformDownload {
    class Failure(val error: Throwable) : mfmPerformDownload()

    object Loading : mfmPerformDownload()

    class Success(val value: DramaSummary) : mfmPerformDownload()
}

/** The stored drama of [key] (the app's drama repository), as the player page's result. */
suspend fun ScreenViewModel.fetchDetailInfo2(key: String): mfmPerformDownload =
    try {
        val drama = AppContextProvider.getRepository().findFirst(key)
        if (drama != null) mfmPerformDownload.Success(drama)
        else mfmPerformDownload.Failure(NoSuchElementException(key))
    } catch (e: Exception) {
        mfmPerformDownload.Failure(e)
    }

/**
 * A cover given inline (a base64 data: URI) as a bitmap on a [color] background; null for a cover
 * given by URL (the caller loads that one) or one that doesn't decode.
 */
fun String.decodeCoverBitmap(color: String): Bitmap? {
    if (!startsWith("data:")) return null
    val bytes = runCatching { Base64.decode(substringAfter(','), Base64.DEFAULT) }.getOrNull() ?: return null
    val image = BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: return null
    val out = Bitmap.createBitmap(image.width, image.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(out)
    canvas.drawColor(Color.parseColor(color))
    canvas.drawBitmap(image, 0f, 0f, null)
    return out
}
