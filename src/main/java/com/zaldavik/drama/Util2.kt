package com.zaldavik.drama

import java.io.Closeable
import java.net.Socket
import java.nio.charset.Charset
import java.util.Collections
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Small helpers of the HTTP layer: formatting, header checks, durations, closing, lists.
 */
object Util2 {
    @JvmField
    val BYTES = ByteArray(0)

    @JvmField
    val BYTE_ARRAY = BYTES

    /** Debug data sent with a GOAWAY frame: none. */
    @JvmField
    val debugData = BYTES

    /** Name prefix of the HTTP layer's threads. */
    @JvmField
    val baseName = "Http"

    @JvmStatic
    fun format(format: String, vararg args: Any?): String = String.format(Locale.US, format, *args)

    /** Headers whose values must not show up in messages. */
    @JvmStatic
    fun isSensitiveHeader(name: String): Boolean =
        name.equals("Authorization", ignoreCase = true) ||
            name.equals("Cookie", ignoreCase = true) ||
            name.equals("Proxy-Authorization", ignoreCase = true) ||
            name.equals("Set-Cookie", ignoreCase = true)

    /** The value as an Int, clamped to the Int range; [default] when it is not a number. */
    @JvmStatic
    fun toIntOrDefault(value: String?, default: Int): Int {
        val number = value?.toLongOrNull() ?: return default
        return number.coerceIn(0L, Int.MAX_VALUE.toLong()).toInt()
    }

    /** A timeout in milliseconds; it must not be negative, too large, or round down to zero. */
    @JvmStatic
    fun durationToMillis(duration: Long, unit: TimeUnit): Int {
        require(duration >= 0L) { "timeout < 0" }
        val millis = unit.toMillis(duration)
        require(millis <= Int.MAX_VALUE) { "timeout too large." }
        require(millis != 0L || duration <= 0L) { "timeout too small." }
        return millis.toInt()
    }

    /** The value of a hex digit, or -1. */
    @JvmStatic
    fun hexValue(c: Char): Int = when (c) {
        in '0'..'9' -> c - '0'
        in 'a'..'f' -> c - 'a' + 10
        in 'A'..'F' -> c - 'A' + 10
        else -> -1
    }

    @JvmStatic
    fun closeQuietly(closeable: Closeable) {
        try {
            closeable.close()
        } catch (e: RuntimeException) {
            throw e
        } catch (ignored: Exception) {
        }
    }

    @JvmStatic
    fun closeQuietly(socket: Socket) {
        try {
            socket.close()
        } catch (e: AssertionError) {
            throw e
        } catch (e: RuntimeException) {
            throw e
        } catch (ignored: Exception) {
        }
    }

    /** Closes a response (or anything else closeable) without failing. */
    @JvmStatic
    fun closeQuietlyResource(resource: Any?) {
        if (resource is Closeable) closeQuietly(resource)
    }

    /** Reads the source to its end within the time; true when it reached the end. */
    @JvmStatic
    fun discard(source: StreamSource, timeoutMillis: Int): Boolean {
        val deadline = System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(timeoutMillis.toLong())
        return try {
            val sink = SinkBuffer()
            while (System.nanoTime() < deadline) {
                if (source.read(sink, 8192L) == -1L) return true
                sink.clear()
            }
            false
        } catch (e: java.io.InterruptedIOException) {
            false
        }
    }

    /** The charset to read the source with: the one given for it. */
    @JvmStatic
    fun resolveCharset(source: Any?, charset: Charset): Charset = charset

    /** An unmodifiable copy. */
    @JvmStatic
    fun <T> copyList(list: List<T>): MutableList<T> = Collections.unmodifiableList(ArrayList(list))

    /** An unmodifiable list of the elements. */
    @JvmStatic
    fun <T> listOf(elements: Array<T>): MutableList<T> = Collections.unmodifiableList(elements.toMutableList())
}
