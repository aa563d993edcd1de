// Parts of DrawAdProvider moved here unchanged, out of the build: nothing in the app builds these kinds or calls these
// members (DrawAdProvider is built only as a client plugin, kind 0, and as Player D's ad provider, kind 2).
// It copies Glide's image reader over a file descriptor (kind 5), which calls ImageHeaderParser.hasJpegMrf, a member
// the served Glide lacks. Every other role (Moloco's ad renderer, the context constructor, the drawable transcoder,
// the client-plugin role, the native crash collector and the companion's helpers) is back in DrawAdProvider.
package com.zaldavik.drama

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.text.TextUtils
import android.util.Log
import com.apmps.insight.entity.Header
import com.apmps.insight.nativecrash.NativeImpl
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileReader
import java.io.FileWriter
import java.io.IOException
import java.lang.ref.WeakReference
import java.lang.reflect.Method
import java.util.Locale
import java.util.regex.Pattern
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KType
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import kotlinx.coroutines.launch
import zalrono.sticrea.bolbonus.counratin.LatenlatActivity

class DrawAdProviderInternals : HandlerContract {
    @JvmField
    val kind: Int
    @JvmField
    var primary: Any? = null
    @JvmField
    var secondary: Any? = null
    @JvmField
    var tertiary: Any? = null

    /**
     * Kind 5: image header reading over a file descriptor. Both arguments are null-checked before
     * being stored.
     */
    constructor(parcel: ParcelFileDescriptor, parsers: ArrayList<*>, byteArrayPool: ArrayPool) {
        kind = 5
        Checks.notNull(byteArrayPool, "Argument must not be null")
        this.primary = byteArrayPool
        Checks.notNull(parsers, "Argument must not be null")
        this.secondary = parsers
        this.tertiary = com.bumptech.glide.load.data.ParcelFileDescriptorRewinder(parcel)
    }

    /**
     * Parsers are tried in list order and the first true wins. Each attempt opens a new stream
     * that is released in finally, even when the parser throws; the IOException then propagates to
     * the caller.
     */
    @Throws(IOException::class)
    override fun hasImageData(): Boolean {
        val rewinder = tertiary as com.bumptech.glide.load.data.ParcelFileDescriptorRewinder
        val byteArrayPool = primary as ArrayPool
        val parsers = secondary as ArrayList<*>
        val size = parsers.size
        for (i in 0 until size) {
            val parser = parsers[i] as ImageHeaderParser
            var stream: RecyclableBufferedInputStream? = null
            val result = try {
                stream = RecyclableBufferedInputStream(
                    FileInputStream(rewinder.rewindAndGet().fileDescriptor),
                    byteArrayPool
                )
                parser.hasJpegMrf(stream, byteArrayPool)
            } finally {
                stream?.release()
                rewinder.rewindAndGet()
            }
            if (result) {
                return true
            }
        }
        return false
    }

    @Throws(IOException::class)
    override fun readImageOrientation(): Int {
        val rewinder = tertiary as com.bumptech.glide.load.data.ParcelFileDescriptorRewinder
        val byteArrayPool = primary as ArrayPool
        val parsers = secondary as ArrayList<*>
        val size = parsers.size
        for (i in 0 until size) {
            val parser = parsers[i] as ImageHeaderParser
            var stream: RecyclableBufferedInputStream? = null
            val result = try {
                stream = RecyclableBufferedInputStream(
                    FileInputStream(rewinder.rewindAndGet().fileDescriptor),
                    byteArrayPool
                )
                parser.getOrientation(stream, byteArrayPool)
            } finally {
                stream?.release()
                rewinder.rewindAndGet()
            }
            // -1 means no orientation was found, so the next parser is tried.
            if (result != -1) {
                return result
            }
        }
        return -1
    }

    @Throws(IOException::class)
    override fun readImageType(): ImageType {
        val rewinder = tertiary as com.bumptech.glide.load.data.ParcelFileDescriptorRewinder
        val byteArrayPool = primary as ArrayPool
        val parsers = secondary as ArrayList<*>
        val size = parsers.size
        for (i in 0 until size) {
            val parser = parsers[i] as ImageHeaderParser
            var stream: RecyclableBufferedInputStream? = null
            val type = try {
                stream = RecyclableBufferedInputStream(
                    FileInputStream(rewinder.rewindAndGet().fileDescriptor),
                    byteArrayPool
                )
                parser.getType(stream)
            } finally {
                stream?.release()
                rewinder.rewindAndGet()
            }
            // UNKNOWN lets the next parser try; it is also returned when no parser recognises the
            // data.
            if (type != ImageType.UNKNOWN) {
                return type
            }
        }
        return ImageType.UNKNOWN
    }

    override fun decodeBitmap(options: BitmapFactory.Options): Bitmap? {
        val fileDescriptor = (tertiary as com.bumptech.glide.load.data.ParcelFileDescriptorRewinder).rewindAndGet().fileDescriptor
        // Only on API 34 with a HARDWARE config and the flag enabled are images for which
        // hasImageData is true decoded through a software bitmap first.
        if (Build.VERSION.SDK_INT == 34 && options.inPreferredConfig == Bitmap.Config.HARDWARE) {
            if (ProcessTraceHelper.defaultPool.get() as Boolean) {
                // A failure while probing counts as false, and the image then takes the normal
                // decode path below.
                val hasMrf: Boolean = try {
                    val result = hasImageData()
                    Log.isLoggable("GlideBitmapFactory", 2)
                    result
                } catch (e: IOException) {
                    Log.isLoggable("GlideBitmapFactory", 2)
                    false
                }
                if (hasMrf) {
                    // The config is switched to ARGB_8888 for the decode and restored to HARDWARE
                    // in finally, so the caller's options come back unchanged.
                    Checks.argument(options.inPreferredConfig == Bitmap.Config.HARDWARE, "")
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888
                    var decoded: Bitmap? = null
                    try {
                        decoded = BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options)
                        if (decoded == null) {
                            return null
                        }
                        return RemoteFetcher2.convertGainmap(decoded)
                    } finally {
                        // finally runs after convertGainmap has returned, so the software copy
                        // is recycled only once the hardware bitmap exists.
                        decoded?.recycle()
                        options.inPreferredConfig = Bitmap.Config.HARDWARE
                    }
                }
            }
        }
        return BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options)
    }
}
