// Functions of RemoteFetcher2 moved here unchanged, out of the build: nothing in the app calls them and their
// classes are missing (the crash log reader's NativeCrashReporter, the event table's
// AppConfig3/ItemMeta.pendingList, the query parser's ParametersBuilder/ParameterSource/EmptyParameters) or they
// read a holder whose get the build can't see (DiskCacheHolder in decodeBitmap). They read RemoteFetcher2's
// report (getReport stays in RemoteFetcher2) and logError.
package com.zaldavik.drama

import android.app.Service
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorMatrixColorFilter
import android.graphics.Gainmap
import android.graphics.Matrix
import android.graphics.Paint
import android.os.Build
import android.util.Log
import androidx.media3.common.ForwardingPlayer
import androidx.media3.common.Player
import sytetor.offerne.condicat.gronves.jostlspin.CrodiblService
import j.drama.play.jowosdk.sdk.JOWOSdk
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object RemoteFetcher2Internals {
    fun decodeBitmap(
        stream: InputStream,
        options: BitmapFactory.Options,
        gate: HandlerContract
    ): Bitmap? {
        var decoded: Bitmap? = null
        if (Build.VERSION.SDK_INT == 34 &&
            options.inPreferredConfig == Bitmap.Config.HARDWARE &&
            ProcessTraceHelper.defaultPool.get()
        ) {
            var forceSoftwareDecoding: Boolean
            try {
                forceSoftwareDecoding = gate.hasImageData()
                Log.isLoggable("GlideBitmapFactory", Log.VERBOSE)
            } catch (e: IOException) {
                Log.isLoggable("GlideBitmapFactory", Log.VERBOSE)
                forceSoftwareDecoding = false
            }
            if (forceSoftwareDecoding) {
                val originalConfig = options.inPreferredConfig
                ListUnwrapper.checkArgument(
                    originalConfig == Bitmap.Config.HARDWARE,
                    ""
                )
                options.inPreferredConfig = Bitmap.Config.ARGB_8888
                try {
                    decoded = BitmapFactory.decodeStream(stream, null, options)
                    return if (decoded != null) {
                        convertGainmap(decoded)
                    } else {
                        null
                    }
                } finally {
                    decoded?.recycle()
                    options.inPreferredConfig = originalConfig
                }
            }
        }
        return BitmapFactory.decodeStream(stream, null, options)
    }

    fun readCrashLog(file: File): String =
        try {
            val reader = BufferedReader(FileReader(file))
            try {
                val line = reader.readLine()
                if (null != line && line.startsWith("[FATAL:jni_android.cc") && line.contains(
                        "Please include Java exception stack in crash report ttwebview:"
                    )
                ) {
                    val builder = StringBuilder()
                    val indexOf = line.indexOf("")
                    builder
                        .append("Caused by: ")
                        .append("Please include Java exception stack in crash report")
                        .append("\n")
                        .append(line.substring(indexOf + 11))
                    while (true) {
                        builder.append("\n")
                        builder.append(reader.readLine() ?: break)
                    }
                    builder.toString()
                } else {
                    ""
                }
            } finally {
                NativeCrashReporter.closeQuietly(reader)
            }
        } catch (e: Throwable) {
            logError(e, "")
            ""
        }

    fun logEvent(
        eventCode: Int,
        vararg extras: Pair<String, String>
    ) {
        val callback =
            if (AppConfig3.current !=
                null
            ) {
                AppConfig3.getConfig().callback
            } else {
                null
            }
        if (callback != null) {
            val attempt =
                runCatching {
                    val eventName = eventCode.toString()
                    StringCipher.decrypt(byteArrayOf(), TaskLogKey.bytes)
                    StringCipher.decrypt(byteArrayOf(), TaskLogKey.bytes)
                    EventReporter.report(eventName, *extras)
                }
            if (attempt.isFailure) {
                StringCipher.decrypt(byteArrayOf(), EventLogKey.bytes)
                StringCipher.decrypt(byteArrayOf(), EventLogKey.bytes)
            }
        }
    }

    /** Adds one `name=value` (or bare `name`) segment of [s] between [start] and [end] to [builder]. */
    fun parsePair(builder: ParametersBuilder, s: String, start: Int, equalIndex: Int, end: Int) {
        if (equalIndex == -1) {
            val nameStart = trimStartIndex(start, end, s)
            val nameEnd = trimEndIndex(nameStart, end, s)
            if (nameEnd > nameStart) {
                builder.appendAll(s.substring(nameStart, nameEnd), emptyList<String>())
                return
            }
        } else {
            val nameStart = trimStartIndex(start, equalIndex, s)
            val nameEnd = trimEndIndex(nameStart, equalIndex, s)
            if (nameEnd > nameStart) {
                val name = s.substring(nameStart, nameEnd)
                val valueStart = trimStartIndex(equalIndex + 1, end, s)
                builder.append(name, s.substring(valueStart, trimEndIndex(valueStart, end, s)))
            }
        }
    }

    fun parseQuery(s: String): ParameterSource {
        val length = s.length
        if (s.lastIndex >= 0) {
            val helper = ParametersBuilder(4)
            var pairCount = 0
            var equalIndex = -1
            var pairsProcessed = 0
            var i = 0
            while (i != length) {
                if (pairCount == 1000) {
                    break
                }
                val char = s[i]
                when {
                    char == '&' -> {
                        parsePair(helper, s, pairsProcessed, equalIndex, i)
                        pairCount++
                        pairsProcessed = i + 1
                        equalIndex = -1
                    }

                    char == '=' && equalIndex == -1 -> {
                        equalIndex = i
                    }
                }
                i++
            }
            if (pairCount != 1000) {
                parsePair(helper, s, pairsProcessed, equalIndex, s.length)
            }
            return ParametersMap(helper.values)
        } else {
            return EmptyParameters.INSTANCE
        }
    }

    fun findByCode(eventCode: Int): ItemMeta? {
        for (paramPair in ItemMeta.pendingList) {
            if (paramPair.sdkId == eventCode) {
                return paramPair
            }
        }
        return null
    }

}

// Lines of RemoteFetcher2.getReport moved here unchanged, out of the build: the crash reporter's own self-monitor setup
// (its SDK init MonitorSetup, its worker task CacheDefaults.sharedCache, the config's packageNames/buildType), which no
// file of the tree declares; getReport keeps building the ExceptionMonitor (whose constructor already stores the
// package names and posts its start tasks).
private fun unreachedMonitorSetup(monitor: ExceptionMonitor) {
            MonitorSetup.init(AppSession.appContext)
            monitor.config.packageNames = arrayOf(
                "com.apmps.insight"
            )
            val worker = ProcessTraceHelper.getWorker()
            val sharedCache = CacheDefaults.sharedCache
            worker.setLimit(sharedCache, 100L)
            monitor.config.buildType = "release"
            ProcessTraceHelper
                .getWorker()
                .setLimit(sharedCache, 100L)
}
