/*
 * Gathers standalone helpers that the rest of the app calls directly: device-gated settings
 * loading, icon and pixel lookups, guarded tracking and logging, JSON reading, AES/CBC hex
 * encryption, drawable-to-bitmap conversion, duration formatting and response-body output. The
 * functions share no state, apart from the default bitmap target and the logging tag. encryptAes
 * and decryptAes pair up: the first pads with NUL characters to a 16-byte multiple and emits
 * uppercase hex, and the second parses that hex and trims the padding away.
 */
package com.zaldavik.drama

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Animatable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.Log
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.Dispatchers
import kotlinx.io.asSource
import org.json.JSONObject

/**
 * Returns the current time in milliseconds, but first calls CacheUtil.getAppSettings() when
 * neither the manufacturer nor the brand matches the decoded string, compared without regard to
 * case.
 */
fun nowMillis(): Long {
    val now = System.currentTimeMillis()
    TimeUnit.DAYS.toMillis(365L)
    val key = TextKeys.key
    if (!Build.MANUFACTURER.equals(StringCodec.decode(byteArrayOf(25, 10, 71, 91), key), true) &&
        !Build.BRAND.equals(StringCodec.decode(byteArrayOf(25, 10, 71, 91), key), true)
    ) {
        CacheUtil.getAppSettings()
    }
    return now
}

/**
 * Tries R.drawable.frequofil first; getResourceName throws NotFoundException when that id does not
 * resolve, which turns into 0, so the app icon is used next and the system default icon last.
 */
fun notificationIcon(): Int {
    CacheUtil.getAppSettings()
    val resId = try {
        AppHolder.context.resources.getResourceName(R.drawable.frequofil)
        R.drawable.frequofil
    } catch (_: Resources.NotFoundException) {
        0
    }
    if (resId != 0) return resId
    return try {
        AppHolder.context.applicationInfo.icon.takeIf { it != 0 } ?: android.R.drawable.sym_def_app_icon
    } catch (_: Exception) {
        android.R.drawable.sym_def_app_icon
    }
}

/**
 * Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.625 gives 26.25 + 0.5 = 26.75, which
 * becomes 26. System resources are used, not the app context.
 */
fun dpToPx(dp: Float): Int {
    val system = Resources.getSystem()
    return (dp * system.displayMetrics.density + 0.5f).toInt()
}

fun trackEventSafely(name: String, vararg params: Pair<String, Any?>) {
    // Tracking failures are swallowed
    runCatching {
        StartupTracker.track(name, *params)
    }.onFailure {
        Logger5.DEFAULT
    }
}

/**
 * Returns null when the key is absent, holds JSON null or holds an empty string; isNull is checked
 * first so that a null value is never returned as text.
 */
fun optNonEmptyString(key: String, json: JSONObject): String? {
    if (json.has(key) && !json.isNull(key)) {
        val value = json.optString(key)
        if (value.length > 0) {
            return value
        }
    }
    return null
}

/**
 * The key must be 16, 24 or 32 bytes and the IV 16 bytes, or init throws; with NoPadding the
 * decoded payload must be a multiple of 16 bytes, or doFinal throws.
 */
internal fun decryptAes(payload: String, key: String, iv: String): String {
    val cipher = Cipher.getInstance("AES/CBC/NoPadding")
    val parameterSpec = SecretKeySpec(key.toByteArray(), "AES")
    val ivs = IvParameterSpec(iv.toByteArray())
    cipher.init(Cipher.DECRYPT_MODE, parameterSpec, ivs)

    // Payload is hex encoded
    val length = payload.length
    val buffer = ByteArray(length / 2)
    var i = 0
    while (i < length) {
        // Two hex characters make one byte, for example "A7" gives (10 shl 4) + 7 = 167, stored as
        // byte -89; a payload of odd length runs past the end of the string.
        buffer[i / 2] = ((Character.digit(payload[i], 16) shl 4) + Character.digit(payload[i + 1], 16)).toByte()
        i += 2
    }
    // trim() strips the zero padding added on encryption
    return String(cipher.doFinal(buffer)).trim()
}

/**
 * Forwards to logFormatted only while LogConfig.enabled is set; logDebug and logInfo below behave
 * the same way.
 */
fun logVerbose(message: String, vararg args: Any?) {
    if (LogConfig.enabled) {
        logFormatted(message, *args)
    }
}

fun logDebug(message: String, vararg args: Any?) {
    if (LogConfig.enabled) {
        logFormatted(message, *args)
    }
}

fun logInfo(message: String, vararg args: Any?) {
    if (LogConfig.enabled) {
        logFormatted(message, *args)
    }
}

// The formatted message is not emitted anywhere
fun logFormatted(
    message: String,
    vararg args: Any?
) {
    // Formatting uses Locale.ENGLISH and happens only when arguments are given, so a message with
    // no arguments is never parsed for format specifiers.
    if (args.isNotEmpty()) {
        String.format(Locale.ENGLISH, message, *args)
        Thread.currentThread().id
        return
    }
    Thread.currentThread().id
}

private const val TAG = "DrawableToBitmap"

/**
 * Works on drawable.current, so a state-based drawable contributes only the state now shown. A
 * BitmapDrawable yields its own bitmap paired with defaultTarget. An Animatable yields null, also
 * with defaultTarget. Any other drawable is drawn into a bitmap taken from the pool, or yields
 * null when no size is known; both of these cases are paired with bitmapPool.
 */
fun drawableToBitmapResource(
    bitmapPool: BitmapPool,
    drawable: Drawable,
    width: Int,
    height: Int
): PooledBitmap? {
    val current = drawable.current
    // Set when the bitmap (if any) is drawn into one taken from the pool
    var isReused = false
    var bitmap: Bitmap? = null

    if (current is BitmapDrawable) {
        bitmap = current.bitmap
    } else if (current !is Animatable) {
        // Int.MIN_VALUE as the requested width, together with no intrinsic width, leaves no usable
        // width, so nothing is drawn.
        if (width == Int.MIN_VALUE && current.intrinsicWidth <= 0) {
            if (Log.isLoggable(TAG, Log.WARN)) {
                current.toString()
            }
        } else if (height != Int.MIN_VALUE || current.intrinsicHeight > 0) {
            // The intrinsic size wins over the requested one; a drawable whose intrinsic width is
            // -1 with width 200 is drawn 200 wide.
            val targetWidth = if (current.intrinsicWidth > 0) {
                current.intrinsicWidth
            } else {
                width
            }

            val targetHeight = if (current.intrinsicHeight > 0) {
                current.intrinsicHeight
            } else {
                height
            }

            // The shared lock is held from taking the pooled bitmap until drawing ends;
            // setBitmap(null) detaches the canvas before the bitmap is handed on.
            val lock = FitCenters.bitmapDrawableLock
            lock.lock()
            val canvasBitmap = bitmapPool.getDirty(targetWidth, targetHeight, Bitmap.Config.ARGB_8888)
            try {
                val canvas = Canvas(canvasBitmap)
                current.setBounds(0, 0, targetWidth, targetHeight)
                current.draw(canvas)
                canvas.setBitmap(null)
            } finally {
                lock.unlock()
            }

            bitmap = canvasBitmap
        } else {
            if (Log.isLoggable(TAG, Log.WARN)) {
                current.toString()
            }
        }
        isReused = true
    }

    // A bitmap drawn into pool memory is paired with bitmapPool so it can be returned there; a
    // bitmap owned by a BitmapDrawable goes with defaultTarget instead.
    return PooledBitmap.obtain(
        bitmap,
        if (isReused) {
            bitmapPool
        } else {
            defaultTarget
        }
    )
}

fun cancelChannel(channel: BufferOwner) {
    channel.cancel(IOException("Channel was cancelled"))
}

val defaultTarget = BitmapTarget(5)

fun encryptAes(content: String, key: String, iv: String): String {
    val cipher = Cipher.getInstance("AES/CBC/NoPadding")
    val parameterSpec = SecretKeySpec(key.toByteArray(), "AES")
    val ivs = IvParameterSpec(iv.toByteArray())
    cipher.init(Cipher.ENCRYPT_MODE, parameterSpec, ivs)

    // Zero padding up to the AES block size
    val builder = StringBuilder(content)
    // Padding is sized on the byte count but adds NUL characters, one byte each in UTF-8: "hello"
    // is 5 bytes, so 11 are added to reach 16; empty input gets no padding and encrypts to "".
    val extraSize = content.toByteArray().size % 16

    if (extraSize != 0) {
        repeat(16 - extraSize) {
            builder.append('\u0000')
        }
    }

    val encByte = cipher.doFinal(builder.toString().toByteArray())
    val hexDigits = "0123456789ABCDEF".toCharArray()

    return buildString(encByte.size * 2) {
        for (byte in encByte) {
            // Writes the high nibble and then the low one, so byte -89 (0xA7) becomes "A7".
            append(hexDigits[(byte.toInt() and 0xFF).ushr(4)])
            append(hexDigits[byte.toInt() and 0x0F])
        }
    }.uppercase()
}

/**
 * Rounds half away from zero into seconds, milliseconds or microseconds, right-aligned to width 6.
 * For example, 1_500_000 ns gives (1_500_000 + 500_000) / 1_000_000 = 2, which prints as "  2 ms".
 * The 999_500 boundaries keep a rounded value from showing 1000 of a smaller unit.
 */
fun formatDuration(nanos: Long): String {
    val newNanos: Long
    val unit: String

    when {
        nanos <= -999_500_000L -> {
            newNanos = (nanos - 500_000_000) / 1_000_000_000
            unit = " s "
        }

        nanos <= -999_500L -> {
            newNanos = (nanos - 500_000) / 1_000_000
            unit = " ms"
        }

        nanos <= 0L -> {
            newNanos = (nanos - 500) / 1_000
            unit = " µs"
        }

        nanos < 999_500L -> {
            newNanos = (nanos + 500) / 1_000
            unit = " µs"
        }

        nanos < 999_500_000L -> {
            newNanos = (nanos + 500_000) / 1_000_000
            unit = " ms"
        }

        else -> {
            newNanos = (nanos + 500_000_000) / 1_000_000_000
            unit = " s "
        }
    }

    return String.format("%6s", "$newNanos$unit")
}

/**
 * Pads the message to 22 characters on the right so the task names line up in the log.
 */
fun logTaskRun(task: Task4, queue: TaskQueue, message: String) {
    TaskRunner3.logger.fine(
        "${queue.name} ${String.format("%-22s", message)}: ${task.name}"
    )
}

/**
 * Closes the stream after writing. KeyedBytes writes its key bytes, and EmptyBody writes nothing.
 * A ContentLengthBody of kind 0 must hold a BufferOwner; any other kind must hold an InputStream,
 * which is read on Dispatchers.IO. A body of the wrong type throws ClassCastException.
 */
internal suspend fun AbstractResponseBody.writeBody(stream: OutputStream) {
    val client = this
    stream.use {
        when (client) {
            is KeyedBytes -> it.write(client.getKeyBytes())

            is ContentLengthBody -> {
                val channel: BufferOwner = when (client.kind) {
                    0 -> client.body as BufferOwner
                    else -> SourceReadChannel((client.body as InputStream).asSource(), Dispatchers.IO)
                }
                channel.copyTo(it, Long.MAX_VALUE)
            }

            is EmptyBody -> {}
        }
    }
}

/**
 * PRIMARY and SECONDARY share one decoded label; every other context gets the second one.
 */
internal fun cacheContextLabel(t: CacheContext) = when (t) {
    CacheContext.PRIMARY,
    CacheContext.SECONDARY -> StringCodec.decode(byteArrayOf(93), TextKeys.key)
    else -> StringCodec.decode(byteArrayOf(94), TextKeys.key)
}
