/*
 * Implements many single-method callback interfaces from the Android platform and imported
 * libraries in one class, each override handling its own callback. The constructor's
 * switching_field is the only state and never changes; overrides that branch on it pick one
 * behavior per instance, and those that do not branch act the same for every instance. Most
 * overrides compute a value from their argument or pass it to a static helper, so no call depends
 * on another. The largest path, z2zz, turns on crash, error-report or ANR reporting and may start
 * uploads and a repeating task.
 */
package com.zaldavik.drama

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.HeartRating
import com.google.android.exoplayer2.drm.DrmInitData
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.metadata.id3.Id3Decoder
import com.google.android.exoplayer2.util.Assertions
import com.google.android.exoplayer2.util.BundleableUtil
import com.google.android.exoplayer2.video.ColorInfo
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.platforminfo.LibraryVersionComponent
import com.ss.mediakit.medialoader.AVMDLLog
import com.ss.mediakit.net.HTTPDNS
import com.ss.mediakit.net.HTTPDNSHosts
import com.unity3d.ads.adplayer.FullScreenWebViewDisplay
import com.unity3d.services.ads.token.INativeTokenGeneratorListener
import com.unity3d.services.ads.token.InMemoryTokenStorage
import com.yandex.div.histogram.HistogramFilter
import com.yandex.div.internal.parser.JsonFieldParser
import com.yandex.div.internal.parser.JsonParsers
import com.yandex.div.internal.parser.JsonTopologicalSorting
import com.yandex.div.internal.parser.ListValidator
import com.yandex.div.internal.parser.ValueValidator
import io.appmetrica.analytics.impl.G0
import io.appmetrica.analytics.impl.Id
import io.appmetrica.analytics.impl.Rd
import io.appmetrica.analytics.impl.al
import java.io.File
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * switching_field picks the branch in extract (0, 1, 2, else), fromBundle (5, else), get (8, 9,
 * 10, else), report (13, else), a (15, else), z2zz (21, 22, else) and isValid(value) (20, 24, 25,
 * 26, else); a value meant for one method lands in the else branch of every other, e.g. 5 makes
 * extract read the installer name.
 */
class TaskDispatcher(@JvmField val switching_field: Int) : LibraryVersionComponent.VersionExtractor<Any>, OnFailureListener,
    Bundleable.Creator<Bundleable>, ActivityResultCallback<Any?>, GainmapSupplier, AVMDLLog.LogMessageSupplier,
    HistogramFilter, Rd, Id3Decoder.FramePredicate, androidx.media3.extractor.metadata.id3.Id3Decoder.FramePredicate,
    INativeTokenGeneratorListener, ValueValidator<Any>, com.facebook.internal.zZ225, ListValidator<Any>,
    CallbackToFutureAdapter.Resolver<Any?> {

    /**
     * Every branch casts obj to Context first, so any other argument throws ClassCastException;
     * branches 0 and 1 return the SDK level as decimal text, e.g. 34 becomes "34", or an empty
     * string when applicationInfo is null.
     */
    override fun extract(obj: Any): String {
        val context = obj as Context
        when (switching_field) {
            0 -> {
                val applicationInfo = context.applicationInfo
                return if (applicationInfo != null) applicationInfo.targetSdkVersion.toString() else ""
            }
            1 -> {
                val applicationInfo = context.applicationInfo
                return if (applicationInfo != null) applicationInfo.minSdkVersion.toString() else ""
            }
            // Features are tested in a fixed order and the first match wins: a television gives an
            // empty string, the same as a device with none of the four features, so one declaring
            // both television and watch also gives an empty string.
            2 -> {
                if (context.packageManager.hasSystemFeature("android.hardware.type.television")) {
                    return ""
                }
                if (context.packageManager.hasSystemFeature("android.hardware.type.watch")) {
                    return "watch"
                }
                if (context.packageManager.hasSystemFeature("android.hardware.type.automotive")) {
                    return "auto"
                }
                return if (context.packageManager.hasSystemFeature("android.hardware.type.embedded")) "embedded" else ""
            }
            else -> {
                // Spaces and slashes in the installer name become underscores, so "a b/c" becomes
                // "a_b_c"; a null installer gives an empty string.
                val installerPackageName = context.packageManager.getInstallerPackageName(context.packageName)
                return if (installerPackageName != null) installerPackageName.replace(' ', '_').replace('/', '_') else ""
            }
        }
    }

    override fun onFailure(exc: Exception) {
        Logger.getLogger().e("Error fetching settings.", exc)
    }

    /**
     * Branch 5 rebuilds a Format from a bundle whose keys are field indexes written in base 36;
     * every other value rebuilds a HeartRating.
     */
    override fun fromBundle(bundle: Bundle): Bundleable {
        when (switching_field) {
            5 -> {
                val builder = Format.Builder()
                // Sets the bundle's class loader before the getParcelable calls below, which
                // unparcel Metadata and DrmInitData.
                BundleableUtil.ensureClassLoader(bundle)
                // A fresh default Format supplies the fallback for every missing key, so an empty
                // bundle yields a Format with default values.
                val format = Format.Builder().build()
                // Integer.toString(i, 36) turns field index i into its key: 0 to 9 stay digits and
                // 10 becomes "a", so the sample MIME type is read from "a" and the max input size
                // from "b".
                builder.setId(bundle.getString(Integer.toString(0, 36)) ?: format.id)
                    .setLabel(bundle.getString(Integer.toString(1, 36)) ?: format.label)
                    .setLanguage(bundle.getString(Integer.toString(2, 36)) ?: format.language)
                    .setSelectionFlags(bundle.getInt(Integer.toString(3, 36), format.selectionFlags))
                    .setRoleFlags(bundle.getInt(Integer.toString(4, 36), format.roleFlags))
                    .setAverageBitrate(bundle.getInt(Integer.toString(5, 36), format.averageBitrate))
                    .setPeakBitrate(bundle.getInt(Integer.toString(6, 36), format.peakBitrate))
                    .setCodecs(bundle.getString(Integer.toString(7, 36)) ?: format.codecs)
                    .setMetadata(bundle.getParcelable<Metadata>(Integer.toString(8, 36)) ?: format.metadata)
                    .setContainerMimeType(bundle.getString(Integer.toString(9, 36)) ?: format.containerMimeType)
                    .setSampleMimeType(bundle.getString(Integer.toString(10, 36)) ?: format.sampleMimeType)
                    .setMaxInputSize(bundle.getInt(Integer.toString(11, 36), format.maxInputSize))
                // Initialization data entries are stored under consecutive keys until one is missing.
                val initializationData = ArrayList<ByteArray>()
                var i = 0
                while (true) {
                    // Keys join the base-36 index 12, which is "c", with the entry's base-36
                    // index, giving "c_0", "c_1" and so on; the first absent key ends the loop, so
                    // a gap at "c_1" drops every later entry.
                    val byteArray = bundle.getByteArray(Integer.toString(12, 36) + "_" + Integer.toString(i, 36)) ?: break
                    initializationData.add(byteArray)
                    i++
                }
                builder.setInitializationData(initializationData)
                    .setDrmInitData(bundle.getParcelable<DrmInitData>(Integer.toString(13, 36)))
                    .setSubsampleOffsetUs(bundle.getLong(Integer.toString(14, 36), format.subsampleOffsetUs))
                    .setWidth(bundle.getInt(Integer.toString(15, 36), format.width))
                    .setHeight(bundle.getInt(Integer.toString(16, 36), format.height))
                    .setFrameRate(bundle.getFloat(Integer.toString(17, 36), format.frameRate))
                    .setRotationDegrees(bundle.getInt(Integer.toString(18, 36), format.rotationDegrees))
                    .setPixelWidthHeightRatio(bundle.getFloat(Integer.toString(19, 36), format.pixelWidthHeightRatio))
                    .setProjectionData(bundle.getByteArray(Integer.toString(20, 36)))
                    .setStereoMode(bundle.getInt(Integer.toString(21, 36), format.stereoMode))
                // ColorInfo is stored as a nested bundle and parsed only when present; otherwise
                // the builder keeps its default.
                val colorInfoBundle = bundle.getBundle(Integer.toString(22, 36))
                if (colorInfoBundle != null) {
                    builder.setColorInfo(ColorInfo.CREATOR.fromBundle(colorInfoBundle))
                }
                builder.setChannelCount(bundle.getInt(Integer.toString(23, 36), format.channelCount))
                    .setSampleRate(bundle.getInt(Integer.toString(24, 36), format.sampleRate))
                    .setPcmEncoding(bundle.getInt(Integer.toString(25, 36), format.pcmEncoding))
                    .setEncoderDelay(bundle.getInt(Integer.toString(26, 36), format.encoderDelay))
                    .setEncoderPadding(bundle.getInt(Integer.toString(27, 36), format.encoderPadding))
                    .setAccessibilityChannel(bundle.getInt(Integer.toString(28, 36), format.accessibilityChannel))
                    .setCryptoType(bundle.getInt(Integer.toString(29, 36), format.cryptoType))
                return builder.build()
            }
            else -> {
                // The bundle must store 0 under key "0"; a missing key reads as -1 and, like any
                // other value, makes checkArgument throw IllegalArgumentException. Keys "1" and
                // "2" default to false, giving an unrated HeartRating.
                Assertions.checkArgument(bundle.getInt(Integer.toString(0, 36), -1) == 0)
                if (bundle.getBoolean(Integer.toString(1, 36), false)) {
                    return HeartRating(bundle.getBoolean(Integer.toString(2, 36), false))
                }
                return HeartRating()
            }
        }
    }

    override fun onReady(token: String?) {
        InMemoryTokenStorage.z2zz(token)
    }

    /**
     * Returns one of four static HTTPDNS or HTTPDNSHosts suppliers, chosen by switching_field 8,
     * 9, 10 or anything else.
     */
    override fun get(): String {
        return when (switching_field) {
            8 -> HTTPDNS.zZ5Z2()
            9 -> HTTPDNS.zZ5Z5()
            10 -> HTTPDNSHosts.zZ5Z5()
            else -> HTTPDNSHosts.zZ5Z2()
        }
    }

    /**
     * Rejects every ID3 frame whatever its version or ID bytes, so a decoder using this predicate
     * decodes no frames.
     */
    override fun evaluate(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean {
        return false
    }

    override fun isValid(list: List<Any>): Boolean {
        return JsonParsers.z2z5Z(list)
    }

    /**
     * Passes g0 unchanged to Id.a when switching_field is 15 and to Id.b otherwise.
     */
    override fun a(g0: G0): al {
        return when (switching_field) {
            15 -> Id.a(g0)
            else -> Id.b(g0)
        }
    }

    /**
     * Fails the future at once with IllegalStateException and never completes it with a value; the
     * returned string only labels the future in its toString output.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        completer.setException(IllegalStateException("Expedited WorkRequests require a ListenableWorker to provide an implementation for`getForegroundInfoAsync()`"))
        return "default failing getForegroundInfoAsync"
    }

    /**
     * Does nothing when enabled is false; otherwise 21 sets up crash handling and crash-shield
     * uploads, 22 sends stored error reports, and any other value starts ANR reporting.
     */
    override fun z2zz(enabled: Boolean) {
        when (switching_field) {
            21 -> {
                if (enabled) {
                    // Holding UncaughtCrashHandler.lock makes the check and install of the handler
                    // one step, so concurrent calls cannot install two handlers; the new handler
                    // is given the previous default.
                    synchronized(UncaughtCrashHandler.lock) {
                        if (com.facebook.zz55z.z2z5Z()) {
                            SdkHelper.uploadCrashReports()
                        }
                        if (UncaughtCrashHandler.instance == null) {
                            val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
                            val crashHandler = UncaughtCrashHandler(defaultHandler)
                            UncaughtCrashHandler.instance = crashHandler
                            Thread.setDefaultUncaughtExceptionHandler(crashHandler)
                        }
                    }
                    // Runs only when the CrashShield feature check passes;
                    // ExceptionAnalysis.enabled and CrashShieldState.enabled are then set even
                    // when the upload step is skipped.
                    if (com.facebook.internal.zz5zZ.z2Z5z(com.facebook.internal.z2zz2.CrashShield)) {
                        ExceptionAnalysis.enabled = true
                        if (com.facebook.zz55z.z2z5Z() && !com.facebook.internal.z2z22.Z522z()) {
                            val reportDir: File? = InstrumentReports.getReportDir()
                            val files = if (reportDir == null) {
                                arrayOf<File>()
                            } else {
                                // A missing directory or a failed listing yields an empty array,
                                // so the loop does nothing.
                                reportDir.listFiles(com.facebook.internal.ZZz55(9)) ?: arrayOf<File>()
                            }
                            val requests = ArrayList<com.facebook.zz5z5>()
                            for (reportFile in files) {
                                // Only files whose parsed data reports valid become requests,
                                // their text placed under "crash_shield"; a JSONException while
                                // building the body skips that file.
                                val instrumentData = SizeResolver.parseLogFile(reportFile)
                                if (instrumentData.isValid()) {
                                    val requestBody = JSONObject()
                                    try {
                                        requestBody.put("crash_shield", instrumentData.toString())
                                        requests.add(
                                            com.facebook.z2z5Z.zZ222(
                                                null,
                                                String.format("%s/instruments", com.facebook.Z2Z.z2Z5z()),
                                                requestBody,
                                                ReportUploadCallback(instrumentData, 1)
                                            )
                                        )
                                    } catch (e: JSONException) {
                                    }
                                }
                            }
                            // Requests go out as one batch, and only when at least one was built;
                            // the batch is started on the executor from com.facebook.Z2Z.zZ5Z2().
                            if (requests.isNotEmpty()) {
                                val batch = com.facebook.ZZz5Z(requests)
                                com.facebook.internal.Z52.Z55Z5(batch)
                                com.facebook.ZZZ5z(batch).executeOnExecutor(com.facebook.Z2Z.zZ5Z2())
                            }
                        }
                        CrashShieldState.enabled = true
                    }
                    com.facebook.internal.zz5zZ.z2Z5z(com.facebook.internal.z2zz2.ThreadCheck)
                }
                return
            }
            22 -> {
                if (enabled) {
                    if (com.facebook.zz55z.z2z5Z() && !com.facebook.internal.z2z22.Z522z()) {
                        val reportDir: File? = InstrumentReports.getReportDir()
                        val files = if (reportDir == null) {
                            arrayOf<File>()
                        } else {
                            reportDir.listFiles(com.facebook.internal.ZZz55(6)) ?: arrayOf<File>()
                        }
                        val reports = ArrayList<ErrorReport>()
                        for (reportFile in files) {
                            val report = ErrorReport()
                            report.fileName = reportFile.name
                            val reportJson = InstrumentReports.readFile(report.fileName)
                            if (reportJson != null) {
                                report.timestamp = reportJson.optLong("timestamp", 0L)
                                report.errorMessage = reportJson.optString("error_message", null)
                            }
                            // Both fields must be non-null after reading; since optLong falls back
                            // to 0, a JSON file with an error_message but no timestamp is kept
                            // with timestamp 0.
                            if (report.errorMessage != null && report.timestamp != null) {
                                reports.add(report)
                            }
                        }
                        // Reports are ordered by SortComparator(11) before the cap, so the
                        // ordering decides which ones are sent.
                        reports.sortWith(SortComparator(11))
                        val array = JSONArray()
                        var i = 0
                        // At most 1000 reports enter the array: with 1500 stored, 500 are left
                        // out, while the callback still receives the whole list.
                        while (i < reports.size && i < 1000) {
                            array.put(reports[i])
                            i++
                        }
                        InstrumentReports.sendReports("error_reports", array, ReportUploadCallback(reports, 0))
                    }
                }
                return
            }
            else -> {
                // Starts ANR reporting at most once: the class lock and getAndSet(true) let only
                // the first call through, and nothing starts when AnrReporter is listed in
                // CrashReporter.crashingClasses.
                if (enabled) {
                    synchronized(AnrReporter::class.java) {
                        val crashingClasses = CrashReporter.crashingClasses
                        if (!crashingClasses.contains(AnrReporter::class.java)) {
                            try {
                                if (!AnrReporter.enabled.getAndSet(true)) {
                                    if (com.facebook.zz55z.z2z5Z()) {
                                        AnrReporter.sendStoredReports()
                                    }
                                    if (!crashingClasses.contains(AnrReporter::class.java)) {
                                        try {
                                            // AnrReporter.task runs at once, then 500 ms after
                                            // each run ends; a throwable here or in the block
                                            // above goes to CrashReporter.handleThrowable and is
                                            // not rethrown.
                                            AnrReporter.scheduler.scheduleWithFixedDelay(
                                                AnrReporter.task, 0L, 500L, TimeUnit.MILLISECONDS
                                            )
                                        } catch (e: Throwable) {
                                            CrashReporter.handleThrowable(AnrReporter::class.java, e)
                                        }
                                    }
                                }
                            } catch (e: Throwable) {
                                CrashReporter.handleThrowable(AnrReporter::class.java, e)
                            }
                        }
                    }
                }
                return
            }
        }
    }

    /**
     * Returns Boolean true only on API level 34 when copying a 1x1 ALPHA_8 bitmap to HARDWARE
     * config returns null; every other level returns false without creating a bitmap.
     */
    override fun supply(): Any {
        var needsWorkaround = false
        if (Build.VERSION.SDK_INT == 34) {
            // A hardware copy of an ALPHA_8 bitmap fails on affected devices.
            val bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8)
            val hardwareCopy = bitmap.copy(Bitmap.Config.HARDWARE, false)
            // Both bitmaps are recycled before returning, so the probe keeps no pixel memory.
            bitmap.recycle()
            if (hardwareCopy == null) {
                needsWorkaround = true
            }
            Log.isLoggable("GainmapWorkaroundCalc", Log.VERBOSE)
            hardwareCopy?.recycle()
        }
        return needsWorkaround
    }

    /**
     * Casts the result to ActivityResult, throwing for null or any other type, and passes it to
     * FullScreenWebViewDisplay.zZ5Z2.
     */
    override fun onActivityResult(result: Any?) {
        FullScreenWebViewDisplay.zZ5Z2(result as ActivityResult)
    }

    override fun report(str: String): Boolean {
        return when (switching_field) {
            13 -> HistogramFilter.Companion.z2zz(str)
            else -> HistogramFilter.Companion.z2Z5z(str)
        }
    }

    /**
     * Each branch casts value to the type it expects, so a wrong type throws instead of returning
     * false; branch 20 accepts a Long of 0 or more, so 0 passes and -1 fails.
     */
    override fun isValid(value: Any): Boolean {
        return when (switching_field) {
            20 -> (value as Long) >= 0L
            24 -> JsonFieldParser.z2zz(value as String)
            25 -> JsonParsers.zZ5Z2(value)
            26 -> JsonParsers.z2zz(value as String)
            else -> JsonTopologicalSorting.z2zz(value as String)
        }
    }
}
