/*
 * Routes WebView binding callbacks to abstract apply methods, and gathers unrelated static helpers
 * in its companion. Each BridgeHandler override casts the view to WebView and the target to View
 * before calling the matching apply method, so subclasses only ever see WebViews. The companion
 * keeps a short per-ad-type history of values in storage, guarded by cacheLock, which
 * recordStoredValue writes and getMaxStoredValue and getValueForMode read. It also fetches remote
 * config through refreshApmConfigIfNeeded, fetchApmConfig and requestApmConfig, with a retry
 * counter. Other helpers build and parse crash and ANR log records, snapshot TLS handshakes, parse
 * Vary headers, read strict integers and check SDK levels.
 */
package com.zaldavik.drama

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import java.io.File
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.cert.Certificate
import java.util.TreeSet
import java.util.concurrent.ConcurrentLinkedQueue
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession
import kotlin.math.max
import org.json.JSONArray
import org.json.JSONObject

abstract class SizeResolver : BridgeHandler {

    abstract fun applyLayoutToWebView(json: JSONObject, webView: WebView, target: View?)

    abstract fun applyWithStateToWebView(json: JSONObject, webView: WebView, state: RenderState, target: View?)

    abstract fun applyVisibilityToWebView(json: JSONObject, webView: WebView, target: View?)

    abstract fun applyDefaultToWebView(json: JSONObject, webView: WebView, target: View?)

    abstract fun applyStateToWebView(json: JSONObject, webView: WebView, target: View?)

    abstract fun applyWithResolverToWebView(json: JSONObject, webView: WebView, resolver: Resolver, target: View?)

    abstract fun applyVariantToWebView(json: JSONObject, webView: WebView, resolver: Resolver, target: View?)

    abstract fun reportError(message: String)

    abstract fun applyStyleToWebView(json: JSONObject, webView: WebView, target: View?)

    /**
     * Each override relies on unchecked casts: a view that is not a WebView, or a non-null target
     * that is not a View, throws ClassCastException. A null target is passed on as null.
     */
    override fun onJsonViewBound(json: JSONObject, view: View, target: Any?) {
        applyDefaultToWebView(json, view as WebView, target as View?)
    }

    override fun onJsonViewBoundWithAd(json: JSONObject, view: View, resolver: Resolver, target: Any?) {
        applyVariantToWebView(json, view as WebView, resolver, target as View?)
    }

    override fun onJsonWebViewBound(json: JSONObject, webView: WebView, target: Any?) {
        applyStateToWebView(json, webView, target as View?)
    }

    override fun onJsonWebViewBoundWithAd(json: JSONObject, webView: WebView, state: RenderState, target: Any?) {
        applyWithStateToWebView(json, webView, state, target as View?)
    }

    override fun onJsonViewAttached(json: JSONObject, view: View, target: Any?) {
        applyLayoutToWebView(json, view as WebView, target as View?)
    }

    override fun onJsonWebViewUpdated(json: JSONObject, webView: WebView, target: Any?) {
        applyStyleToWebView(json, webView, target as View?)
    }

    override fun onJsonWebViewAttached(json: JSONObject, webView: WebView, target: Any?) {
        applyVisibilityToWebView(json, webView, target as View?)
    }

    override fun onJsonWebViewUpdatedWithAd(json: JSONObject, webView: WebView, resolver: Resolver, target: Any?) {
        applyWithResolverToWebView(json, webView, resolver, target as View?)
    }

    /**
     * Defaults to accepting every context; subclasses may override it to narrow what they handle.
     */
    open fun shouldHandle(context: HandlerContext): Boolean = true

    companion object {
        /** Android 12 (API 31) or later (PermissionEntry's default capacity). */
        @JvmStatic
        fun isAndroid12OrLater(): Boolean = android.os.Build.VERSION.SDK_INT >= 31

        /**
         * Each fetchApmConfig call moves this one step toward zero when it is positive. A
         * successful fetch resets it to 0, and a failed one subtracts 10, so it can go negative.
         */
        @JvmField
        var apmRetryCount = 0

        @JvmField
        val boundedCache = BoundedCache<String, String>(3)

        /**
         * Shared monitor so the read-append-write in recordStoredValue and the read in
         * getMaxStoredValue never interleave; without it, concurrent appends could drop a value.
         */
        @JvmField
        val cacheLock = Any()

        @JvmField
        val memoryCache = TaskDispatcher(20)

        /**
         * Appends a non-zero value to the history stored under the ad type's id string and keeps
         * only the newest three entries. For example, a stored [1, 2, 3] plus 4 becomes [2, 3, 4].
         * A value of 0 is ignored entirely.
         */
        @JvmStatic
        fun recordStoredValue(value: Float, adType: AdType) {
            if (value == 0f) {
                return
            }
            synchronized(cacheLock) {
                val typeId = adType.id
                val entry = StoredValues.history
                val stored = entry.storage.read(typeId.toString(), entry.serializer)
                // Falls back to the entry's default when nothing is stored yet, and assumes the
                // stored data deserializes to a List<Float>.
                val updated = (((stored ?: entry.defaultValue) as List<Float>) + value).takeLast(3)
                entry.storage.write(typeId.toString(), updated, entry.serializer)
                val reloaded = entry.storage.read(typeId.toString(), entry.serializer)
                val items = (reloaded ?: entry.defaultValue) as List<Float>
                Telemetry.DEFAULT
                // The decoded messages are not used.
                XorDecoder.decode(byteArrayOf(), CipherKeys.key)
                XorDecoder.decode(byteArrayOf(), CipherKeys.key)
                items.toString()
            }
        }

        /**
         * Returns the larger of outputValue and the largest value in the history for this ad type.
         * For example, a history of [1.5, 3.0] with an input of 2.0 gives 3.0, and an empty
         * history returns the input unchanged.
         */
        @JvmStatic
        fun getMaxStoredValue(outputValue: Float, targetMode: AdType): Float {
            var maxValue = outputValue
            synchronized(cacheLock) {
                val modeId = targetMode.id
                val entry = StoredValues.history
                val stored = entry.storage.read(modeId.toString(), entry.serializer)
                val items = (stored ?: entry.defaultValue) as List<Float>
                val storedMax = items.maxOrNull()
                if (storedMax != null) {
                    maxValue = max(storedMax, maxValue)
                }
                Telemetry.DEFAULT
                // The decoded messages are not used.
                XorDecoder.decode(byteArrayOf(), CipherKeys.key)
                XorDecoder.decode(byteArrayOf(), CipherKeys.key)
                XorDecoder.decode(byteArrayOf(), CipherKeys.key)
                items.toString()
                XorDecoder.decode(byteArrayOf(), CipherKeys.key)
            }
            return maxValue
        }

        @JvmStatic
        @Throws(NoSuchAlgorithmException::class)
        fun cacheKey(url: okhttp3.HttpUrl): String {
            val bytes = url.toString().toByteArray(Charsets.UTF_8)
            val digest = MessageDigest.getInstance("")
            digest.update(bytes, 0, bytes.size)
            return okio.ByteString.of(*digest.digest()).hex()
        }

        @JvmStatic
        fun mapToReportType(code: AdErrorCode): AdResults = when (code.ordinal) {
            0 -> AdResults.LOADED
            1 -> AdResults.LOAD_FAILED
            2 -> AdResults.SHOWN
            3 -> AdResults.SHOW_FAILED
            4 -> AdResults.CLICKED
            5 -> AdResults.CLOSED
            6 -> AdResults.REWARDED
            7 -> AdResults.EXPIRED
            else -> throw NoWhenBranchMatchedException()
        }

        @JvmStatic
        fun createTempFile(dirPath: String, fileName: String): File {
            val dir = File(dirPath).apply {
                if (isFile) {
                    delete()
                }
                if (!exists()) {
                    mkdirs()
                }
            }

            return File(dir, fileName + ".temp")
        }

        @JvmStatic
        fun getFileInDir(dirPath: String, fileName: String): File {
            val dir = File(dirPath).apply {
                if (isFile) {
                    delete()
                }
                if (!exists()) {
                    mkdirs()
                }
            }
            return File(dir, fileName)
        }

        @JvmStatic
        fun getValueForMode(rawValue: Float, adType: AdType): Float {
            val config = AdConfigHolder.config
            val value = when (config.mode.ordinal) {
                0 -> 0f
                1 -> rawValue
                else -> getMaxStoredValue(rawValue, adType)
            }
            return value
        }

        @JvmStatic
        @Synchronized
        fun fetchApmConfig() {
            val maxRetryCount = 10
            if (apmRetryCount > 0) {
                apmRetryCount--
            }

            if (AppRuntimeUtils.hasInternetConnection()) {
                var out: JSONArray? = null
                try {
                    val response = requestApmConfig()
                    if (response != null) {
                        // Only the "data" array of the response object is kept. If that key is
                        // missing, out stays null and the call counts as a failure.
                        out = JSONObject(String(response)).optJSONArray("data")
                    }
                } catch (e: Throwable) {
                    val context = ApmEnvironment.context
                }
                "after fetchApmConfig net " + out
                // On success the array is saved and the counter reset. On failure the counter
                // drops by maxRetryCount; for example, 0 becomes -10.
                if (out != null) {
                    ApmConfigStore.save(out, true)
                    apmRetryCount = 0
                } else {
                    apmRetryCount -= maxRetryCount
                }
            } else {
                // Without a connection no request is made: the state is refreshed, and the counter
                // is reset only if that state reports ready.
                ApmState.refresh()
                if (ApmState.ready) {
                    apmRetryCount = 0
                }
            }
        }

        @JvmStatic
        fun requestApmConfig(): ByteArray? {
            try {
                val configUrl = ApmEnvironment.options.configUrl
                val events = JSONArray()
                // Iteration stops at the first null element, so later events are not sent.
                for (event in ApmEventQueue.events as ConcurrentLinkedQueue<ApmEvent?>) {
                    if (event == null) {
                        break
                    }
                    events.put(event.toJson())
                }
                val body = events.toString().toByteArray()
                try {
                    TextUtils.isDigitsOnly(configUrl)
                    // The body is cast to ByteArray?, so a body of any other type throws, and the
                    // outer catch turns that into a null result.
                    return ApmHttp.post(configUrl, body).body as ByteArray?
                } catch (e: IOException) {
                    e.printStackTrace()
                    return null
                }
            } catch (e: Throwable) {
                val context = ApmEnvironment.context
            }
            return null
        }

        @JvmStatic
        fun refreshApmConfigIfNeeded() {
            if (!ApmState.initialized) {
                ApmState.refresh()
            }
            if (UploadPolicy.isAllowed(ApmEnvironment.context)) {
                if (ApmState.isEnabledNow()) {
                    fetchApmConfig()
                }
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun handshakeOf(session: SSLSession): SessionHandshake {
            val cipherSuiteName = session.cipherSuite ?: throw IllegalStateException("cipherSuite == null")
            if (cipherSuiteName == "TLS_NULL_WITH_NULL_NULL" || cipherSuiteName == "SSL_NULL_WITH_NULL_NULL") {
                throw IOException("cipherSuite == $cipherSuiteName")
            }
            val cipherSuite = okhttp3.CipherSuite.forJavaName(cipherSuiteName)
            val protocol = session.protocol ?: throw IllegalStateException("tlsVersion == null")
            if ("NONE" == protocol) {
                throw IOException("tlsVersion == NONE")
            }
            val tlsVersion = okhttp3.TlsVersion.forJavaName(protocol)
            // An unverified peer yields an empty certificate list instead of an exception.
            // Certificates are copied into immutable lists.
            val peerCertificatesCopy: List<Certificate> = try {
                val peerCertificates = session.peerCertificates
                if (peerCertificates != null) ListUtils.immutableListOf(*peerCertificates) else emptyList()
            } catch (e: SSLPeerUnverifiedException) {
                emptyList()
            }
            val localCertificates = session.localCertificates
            // Peer certificates are supplied as a lambda that returns the list copied above, so
            // the session is not queried again later.
            return SessionHandshake(
                tlsVersion,
                cipherSuite,
                if (localCertificates != null) ListUtils.immutableListOf(*localCertificates) else emptyList(),
            ) { peerCertificatesCopy }
        }

        @JvmStatic
        fun createCrashReport(thrown: Throwable?, type: LogType): CrashLog {
            return CrashLog().apply {
                this.type = type
                val context: Context? = com.facebook.Z2Z.z2zz()
                this.appVersion = if (context != null) {
                    try {
                        context.packageManager.getPackageInfo(context.packageName, 0)?.versionName
                    } catch (e: PackageManager.NameNotFoundException) {
                        null
                    }
                } else {
                    null
                }
                this.reason = thrown?.let { it.cause?.toString() ?: it.toString() }
                this.callstack = thrown?.let {
                    val frames = JSONArray()
                    var t: Throwable? = it
                    var pt: Throwable? = null
                    // Walks the cause chain and adds every throwable's frames in order, so A
                    // caused by B gives A's frames, then B's. The loop stops when a throwable is
                    // its own direct cause; a longer cycle is not detected.
                    while (t !== null && t !== pt) {
                        t.stackTrace.forEach { element ->
                            frames.put(element.toString())
                        }
                        pt = t
                        t = t.cause
                    }
                    frames.toString()
                }
                // Seconds since the epoch. Because it is part of the file name, two reports of the
                // same type in the same second get the same name.
                this.timestamp = System.currentTimeMillis() / 1000
                // The file name is a type prefix, then the timestamp, then ".json"; for example, a
                // crash at timestamp 123 gives crash_log_123.json.
                this.fileName = "${
                    when (type) {
                        LogType.CrashReport      -> "crash_log_"
                        LogType.AnrReport -> ""
                        LogType.CrashShield      -> "shield_log_"
                        LogType.ThreadCheck      -> "thread_check_log_"
                        LogType.Analysis         -> "analysis_log_"
                        else                     -> "Unknown"
                    }
                }${this.timestamp}.json"
            }
        }

        @JvmStatic
        fun createAnrReport(reason: String, callstack: String): CrashLog {
            return CrashLog().apply {
                this.type = LogType.AnrReport
                val context: Context? = com.facebook.Z2Z.z2zz()
                this.appVersion = if (context != null) {
                    try {
                        context.packageManager.getPackageInfo(context.packageName, 0)?.versionName
                    } catch (e: PackageManager.NameNotFoundException) {
                        null
                    }
                } else {
                    null
                }
                this.reason = reason
                this.callstack = callstack
                this.timestamp = System.currentTimeMillis() / 1000
                this.fileName = "${
                    LogType.AnrReport.let {
                        ""
                    }
                }${this.timestamp}.json"
            }
        }

        @JvmStatic
        fun parseLogFile(file: File): CrashLog {

            return CrashLog().apply {
                val name = file.name
                this.fileName = name
                this.type = when {
                    name.startsWith("crash_log_") -> LogType.CrashReport
                    name.startsWith("shield_log_") -> LogType.CrashShield
                    name.startsWith("thread_check_log_") -> LogType.ThreadCheck
                    name.startsWith("analysis_log_") -> LogType.Analysis
                    name.startsWith("") -> LogType.AnrReport
                    else -> LogType.Unknown
                }
                InstrumentReports.readFile(name)?.let {
                    this.timestamp = it.optLong("timestamp", 0L)
                    this.appVersion = it.optString("app_version", null)
                    this.reason = it.optString("reason", null)
                    this.callstack = it.optString("callstack", null)
                    this.featureNames = it.optJSONArray("feature_names")
                }
            }
        }

        @JvmStatic
        fun parseVaryHeaders(responseHeaders: HeaderList): Set<String> {
            val size = responseHeaders.size
            var varyFields: TreeSet<String>? = null

            for (i in 0 until size) {
                if ("Vary".equals(responseHeaders.name(i), ignoreCase = true)) {
                    val fieldValue = responseHeaders.value(i)
                    if (varyFields == null) {
                        varyFields = TreeSet(String.CASE_INSENSITIVE_ORDER)
                    }
                    for (fieldName in fieldValue.split(',')) {
                        varyFields.add(fieldName.trim())
                    }
                }
            }

            return varyFields ?: emptySet()
        }

        @JvmStatic
        @Throws(IOException::class)
        fun okio.BufferedSource.readIntStrict(): Int {
            try {
                val value = readDecimalLong()
                val nextNonEmptyLine = readUtf8LineStrict(Long.MAX_VALUE)
                if (value < 0 || value > Integer.MAX_VALUE || nextNonEmptyLine.isNotEmpty()) {
                    throw IOException("expected an int but was \"$value$nextNonEmptyLine\"")
                }
                return value.toInt()
            } catch (e: NumberFormatException) {
                throw IOException(e.message)
            }
        }

        @JvmStatic
        fun Context.dpToPx(dp: Int): Int {
            val density = resources.displayMetrics.density
            return (dp * density + 0.5f).toInt()
        }

        /**
         * Read on every access; TIRAMISU is API 33.
         */
        @JvmStatic
        val isTiramisuOrLater: Boolean
            get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

        @JvmStatic
        fun isTargetSdkAtLeast(api: Int, context: Context): Boolean =
            Build.VERSION.SDK_INT >= api && context.applicationInfo.targetSdkVersion >= api

        /**
         * S is API 31.
         */
        @JvmStatic
        val isSCreamOrLater: Boolean
            get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

        /**
         * Q is API 29.
         */
        @JvmStatic
        val isQCreamOrLater: Boolean
            get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

        /**
         * R is API 30.
         */
        @JvmStatic
        val isRedVelvetOrLater: Boolean
            get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
    }
}
