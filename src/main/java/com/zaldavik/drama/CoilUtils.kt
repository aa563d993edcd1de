package com.zaldavik.drama

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.MimeTypeMap
import java.io.Closeable
import java.util.ArrayList

object CoilUtils {

    @JvmField
    @SuppressLint("InlinedApi")
    val validConfigs = arrayOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)

    @JvmField
    @SuppressLint("InlinedApi")
    val hardwareConfig: Bitmap.Config = Bitmap.Config.HARDWARE

    /** A [HeaderSet] built from an empty name/value array. */
    @JvmField
    val emptyHeaders = HeaderSet(ArrayList<String>(20).toTypedArray())

    /** Returns the MIME type this map gives for the trimmed [url], or null if [url] is null or blank. */
    @JvmStatic
    fun MimeTypeMap.getMimeType(url: String?): String? {
        if (url.isNullOrBlank()) return null
        val extension = url
            .substringBeforeLast('#')
            .substringBeforeLast('?')
            .substringAfterLast('/')
            .substringAfterLast('.', "")
        return getMimeTypeFromExtension(extension)
    }

    /** Returns the [RequestManager] tagged on this [View], creating and attaching one if there is none. */
    @JvmStatic
    fun View.getRequestManager(): RequestManager {
        val existing = getTag(R.id.coil_request_manager) as? RequestManager
        return existing ?: synchronized(this) {
            var new = getTag(R.id.coil_request_manager) as? RequestManager
            if (new == null) {
                new = RequestManager(this)
                addOnAttachStateChangeListener(new)
                setTag(R.id.coil_request_manager, new)
            }
            new
        }
    }

    /** Close this [Closeable], ignoring any thrown checked exceptions. */
    @JvmStatic
    fun Closeable.closeQuietly() = try {
        close()
    } catch (e: RuntimeException) {
        throw e
    } catch (ignored: Exception) {
    }

    /** Return 'true' if this [Uri] is a file URI under android_asset. */
    @JvmStatic
    fun Uri.isAndroidAssetUri(): Boolean {
        return scheme == "file" && pathSegments.firstOrNull() == "android_asset"
    }

    /** Returns the pixels of a [PixelSize], otherwise the smallest or largest int depending on [scale]. */
    @JvmStatic
    fun Dimension.resolveSize(scale: Int): Int {
        return when (this) {
            is PixelSize -> px
            else -> when (IntEnums.ordinalOf(scale)) {
                0 -> Int.MIN_VALUE
                1 -> Int.MAX_VALUE
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
