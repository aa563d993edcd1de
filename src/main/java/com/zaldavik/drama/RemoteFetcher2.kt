/*
 * Collects app-wide helpers in one singleton object: bitmap rendering and decoding, media-session
 * player switching, preload task scheduling, crash reporting, query-string parsing and event
 * logging. Preload work starts in enqueueTasks, which marks each item queued in a PageCacheStore
 * and launches a guarded task. It continues in dispatchTask, which marks the item pending,
 * timestamps it and routes it by source type to an SDK request or a main-thread handler.
 * launchInScope runs a two-second cleanup loop over the same store's cache, timestamps and pending
 * maps. Crash paths share the lazily built monitor from getReport, and parseQuery drives parsePair
 * and the two trim helpers to fill a HeaderMap segment by segment.
 */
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

object RemoteFetcher2 {
    val lock = Validator(29)

    /**
     * Renders the app drawable at its intrinsic size into a new ARGB_8888 bitmap, or returns null
     * when getDrawable yields null. A drawable with no intrinsic size (-1) makes createBitmap
     * throw IllegalArgumentException.
     */
    fun drawableToBitmap(): Bitmap? {
        val drawable =
            AppContextHolder.getContext()
                .getDrawable(R.drawable.availweig)
        return drawable?.let {
            val canvas =
                Canvas()
            val bitmap =
                Bitmap
                    .createBitmap(
                        it.intrinsicWidth,
                        it.intrinsicHeight,
                        Bitmap.Config.ARGB_8888
                    )
            canvas.setBitmap(bitmap)
            // draw() paints only inside the bounds, so without this call the default empty bounds
            // would leave the bitmap blank.
            it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
            it.draw(canvas)
            bitmap
        }
    }

    /**
     * Starts an endless loop on the IO dispatcher in the store's scope that wakes every 2 seconds;
     * it ends only when that scope is cancelled.
     */
    fun launchInScope(s: PageCacheStore) {
        StringCipher.decrypt(byteArrayOf(), TaskLogKey.bytes)
        s.scope.launch(Dispatchers.IO) {
            while (true) {
                delay(2000L)
                val now = System.currentTimeMillis()
                // Entries with no timestamp count as "now" and never expire. The URL set only acts
                // as a trigger: eviction happens only when at least one initialized entry older
                // than 10 minutes has a non-null svcUrl. Example: A (initialized, 11 min, has
                // svcUrl) and B (uninitialized, 12 min) are both removed; B alone removes nothing.
                val expiredSvcUrls =
                    s.cache
                        .filter { entry ->
                            val timestamp = s.timestamps[entry.key] ?: now
                            // 10 minutes = 600000 milliseconds
                            now - timestamp > 10 * 60 * 1000L && entry.value.isInitialized
                        }.mapNotNull { (_, data) ->
                            data.getCachedDramaInfo()?.svcUrl
                        }.toSet()
                if (expiredSvcUrls.isNotEmpty()) {
                    // Removing through the keys view drops those entries from the cache map, and
                    // the timestamps map is left as it is.
                    s.cache.keys.removeAll { key ->
                        val timestamp = s.timestamps[key] ?: now
                        now - timestamp > 10 * 60 * 1000L
                    }
                }
                // Drop tasks that are still marked as pending
                val pendingKeys =
                    s.pending.filter { entry ->
                        entry.value.second ==
                            ErrorCode.PENDING
                    }.keys
                // Every pending entry still marked PENDING is dropped on each tick, whatever its
                // age. filter builds a new map, so removing from s.pending while walking these
                // keys does not disturb the iteration.
                for (key in pendingKeys) {
                    s.pending.remove(key)
                }
            }
        }
    }

    /**
     * On API 34, when the caller wants a HARDWARE bitmap and the pool flag is set,
     * gate.hasImageData() decides whether to decode in software as ARGB_8888 and then convert
     * through convertGainmap. In every other case, including an IOException from the gate, it is a
     * plain decodeStream with the caller's options.
     */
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
            // The software bitmap is recycled in finally. That is possible because convertGainmap
            // returns a HARDWARE copy rather than the decoded bitmap itself. The caller's
            // inPreferredConfig is restored even if decoding or conversion throws.
            if (forceSoftwareDecoding) {
                val originalConfig = options.inPreferredConfig
                // Restates the precondition already ensured by the outer if, so that the restore
                // in finally puts HARDWARE back.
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
        // Fallback path: the stream and options go to BitmapFactory unchanged.
        return BitmapFactory.decodeStream(stream, null, options)
    }

    /**
     * Points the media session at player p, or at the shared player when p is null. Without a
     * session, a non-null p is parked in pendingPlayer and a null request is ignored.
     */
    fun updateSessionPlayer(p: Player?) {
        val session = CrodiblService.mediaSession
        if (session == null) {
            if (p != null) {
                CrodiblService
                    .pendingPlayer = p
                StringCipher.decrypt(byteArrayOf(), SessionLogKey.bytes)
                StringCipher.decrypt(byteArrayOf(), SessionLogKey.bytes)
            }
            return
        }
        // When the active controller (or the ad instance fallback) reports no support, the method
        // recurses with null to restore the shared player, then drops the foreground notification.
        // The recursion cannot loop, because a null player skips this branch.
        if (p != null &&
            !(PlaybackManager.controller ?: DramaShareAdCallbacks.ad_instance).isSupported()
        ) {
            StringCipher.decrypt(byteArrayOf(), SessionLogKey.bytes)
            StringCipher.decrypt(byteArrayOf(), SessionLogKey.bytes)
            updateSessionPlayer(
                null
            ) // Clear the player from session
            CrodiblService.instance?.stopForeground(Service.STOP_FOREGROUND_REMOVE)
            return
        }
        val currentPlayer = session.player
        // A ForwardingPlayer is compared by its wrapped player, so asking for the player already
        // behind the session only refreshes the session activity.
        val currentUnwrapped =
            if (currentPlayer is ForwardingPlayer) {
                currentPlayer.wrappedPlayer
            } else {
                currentPlayer
            }
        if (p != null && p === currentUnwrapped) {
            CrodiblService
                .instance
                ?.updateSessionActivity()
            return
        }
        // The shared player is already attached, nothing to switch
        if (p == null &&
            currentUnwrapped ===
            CrodiblService
                .sharedPlayer
        ) {
            return
        }
        CrodiblService.instance?.updateSessionActivity()
        // A new PlayerWrapper is built for p or for the shared player. If both are null,
        // theWrapper is null and only the activity update above takes effect.
        val theWrapper =
            if (p != null) {
                PlayerWrapper(
                    p
                )
            } else {
                CrodiblService
                    .sharedPlayer
                    ?.let {
                        PlayerWrapper(
                            it
                        )
                    }
            }
        if (theWrapper != null &&
            session.player !== theWrapper
        ) {
            // Identity hashes are shown as hex; for example, identityHashCode 255 becomes "ff".
            val oldPlayerId = Integer.toHexString(System.identityHashCode(currentUnwrapped))
            val newPlayerId =
                p?.let { Integer.toHexString(System.identityHashCode(it)) }
                    ?: StringCipher.decrypt(byteArrayOf(), SessionLogKey.bytes)
            StringCipher.decrypt(byteArrayOf(), SessionLogKey.bytes)
            StringCipher.decrypt(byteArrayOf(), SessionLogKey.bytes)
            StringCipher.decrypt(byteArrayOf(), SessionLogKey.bytes)
            session.player = theWrapper
        }
    }

    /**
     * Builds the exception monitor on first use (context init, fixed app id, version and package,
     * release build type, and a limit of 100 on the shared cache) and caches it in report. Later
     * calls return the cached instance.
     */
    fun getReport(): ExceptionMonitor {
        if (report == null) {
            MonitorSetup.init(AppSession.appContext)
            val monitor = ExceptionMonitor("", 121L, "0.0.1-alpha.1", "com.apmps.insight")
            monitor.config.packageNames = arrayOf(
                "com.apmps.insight"
            )
            val worker = ProcessTraceHelper.getWorker()
            val sharedCache = CacheDefaults.sharedCache
            worker.setLimit(sharedCache, 100L)
            report = monitor
            monitor.config.buildType = "release"
            ProcessTraceHelper
                .getWorker()
                .setLimit(sharedCache, 100L)
        }
        return report!!
    }

    /**
     * Returns text only when the file's first line starts with the JNI fatal prefix and contains
     * the webview marker. It then emits a "Caused by:" header, the tail of that line and every
     * following line. Any Throwable, such as a missing file, is passed to logError and yields an
     * empty result.
     */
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
                        // The newline is appended before readLine is checked, so the result always
                        // ends with "\n". Example: a matched first line followed by L2 and end of
                        // file gives "...\n<tail>\nL2\n".
                        builder.append(reader.readLine() ?: break)
                    }
                    builder.toString()
                } else {
                    ""
                }
            } finally {
                // The reader is closed on both the matching and non-matching paths, and also when
                // reading throws.
                DrawAdProvider.closeQuietly(reader)
            }
        } catch (e: Throwable) {
            logError(e, "")
            ""
        }

    /**
     * Returns a filtered (bilinear) half-size copy; for example, 100x80 becomes 50x40. A zero
     * width or height returns null.
     */
    fun scaleHalf(bitmap: Bitmap): Bitmap? {
        if (bitmap.width != 0 && bitmap.height != 0) {
            val matrix = Matrix()
            matrix.setScale(0.5f, 0.5f)
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        }
        return null
    }

    /**
     * For a gainmap stored as ALPHA_8, redraws its contents through the alpha-to-gray filter into
     * an ARGB_8888 bitmap. It wraps that bitmap as a new Gainmap and attaches it to the bitmap.
     * All other bitmaps keep their gainmap, and every path returns an immutable HARDWARE copy.
     */
    fun convertGainmap(bitmap: Bitmap): Bitmap {
        val gainmap = bitmap.gainmap
        if (gainmap != null) {
            val gainmapContents: Bitmap = gainmap.getGainmapContents()
            if (gainmapContents.getConfig() == Bitmap.Config.ALPHA_8) {
                val alphaFilter: ColorMatrixColorFilter = GainmapColorFilters.alphaToGray
                ListUnwrapper.checkArgument((gainmapContents.getConfig() == Bitmap.Config.ALPHA_8), "")
                val uncachedContents: Bitmap = Bitmap.createBitmap(
                    gainmapContents.getWidth(), gainmapContents.getHeight(),
                    Bitmap.Config.ARGB_8888
                )
                val canvas: Canvas = Canvas(uncachedContents)
                val paint: Paint = Paint()
                paint.setColorFilter(alphaFilter)
                canvas.drawBitmap(gainmapContents, 0f, 0f, paint)
                // Detaches the canvas so it no longer holds the new contents bitmap.
                canvas.setBitmap(null)
                val correctContentGainmap: Gainmap =
                    GainmapFactory.wrap(uncachedContents)
                // Each getter returns one value per RGB channel. All five triples and both display
                // ratios are copied so that the replacement gainmap keeps the source's
                // tone-mapping parameters.
                val ratioMin = gainmap.getRatioMin()
                correctContentGainmap.setRatioMin(ratioMin[0], ratioMin[1], ratioMin[2])
                val ratioMax = gainmap.getRatioMax()
                correctContentGainmap.setRatioMax(ratioMax[0], ratioMax[1], ratioMax[2])
                val gamma = gainmap.getGamma()
                correctContentGainmap.setGamma(gamma[0], gamma[1], gamma[2])
                val epsilonSdr = gainmap.getEpsilonSdr()
                correctContentGainmap.setEpsilonSdr(epsilonSdr[0], epsilonSdr[1], epsilonSdr[2])
                val epsilonHdr = gainmap.getEpsilonHdr()
                correctContentGainmap.setEpsilonHdr(epsilonHdr[0], epsilonHdr[1], epsilonHdr[2])
                correctContentGainmap.setDisplayRatioForFullHdr(gainmap.getDisplayRatioForFullHdr())
                correctContentGainmap.setMinDisplayRatioForHdrTransition(
                    gainmap
                        .getMinDisplayRatioForHdrTransition()
                )
                bitmap.setGainmap(correctContentGainmap)
            }
        }
        return bitmap.copy(Bitmap.Config.HARDWARE, false)
    }

    /**
     * Marks cacheKey PENDING, stamps its time and records it, then routes by sourceType against
     * three labels tested in order. The launchInScope loop removes this PENDING marker on its next
     * tick (within 2 seconds) if it is still PENDING by then.
     */
    suspend fun dispatchTask(
        s: PageCacheStore,
        cacheKey: String,
        u: DramaSummary
    ) {
        s.pending[cacheKey] = u to ErrorCode.PENDING
        s.timestamps[cacheKey] = System.currentTimeMillis()
        s.record(TimedEntry(cacheKey, u))

        s.semaphore.availablePermits()
        val logger = Logger2.logger
        val key = TaskLogKey.bytes
        logger.tag(StringCipher.decrypt(byteArrayOf(), key))
        StringCipher.decrypt(byteArrayOf(), key)
        StringCipher.decrypt(byteArrayOf(), key)
        StringCipher.decrypt(byteArrayOf(), key)

        val sourceType = u.sourceType
        when (sourceType) {
            StringCipher.decrypt(byteArrayOf(), key) -> {
                // First source type: it needs cached drama info. Missing info, or an exception
                // while building the request, is reported as FAILED. Otherwise the result arrives
                // later through the DramaPreloadHandler callback.
                try {
                    val dramaInfo = u.getCachedDramaInfo()
                    if (dramaInfo == null) {
                        logger.tag(PreloadTask.TAG)
                        StringCipher.decrypt(byteArrayOf(), key)
                        s.reportFailure(
                            cacheKey,
                            u,
                            ErrorCode.FAILED,
                            NullPointerException(StringCipher.decrypt(byteArrayOf(), key))
                        )
                        return
                    }
                    val vId = dramaInfo.vid
                    val extra = u.currentEpisode
                    logger.tag(PreloadTask.TAG)
                    StringCipher.decrypt(byteArrayOf(), key)
                    StringCipher.decrypt(byteArrayOf(), key)
                    StringCipher.decrypt(byteArrayOf(), key)
                    JOWOSdk.requestDramaDetail(vId, extra, DramaPreloadHandler(cacheKey, s, u, 1))
                } catch (e: Exception) {
                    Logger2.logger.tag(PreloadTask.TAG)
                    StringCipher.decrypt(byteArrayOf(), TaskLogKey.bytes)
                    s.reportFailure(cacheKey, u, ErrorCode.FAILED, e)
                }
            }

            // The second and third source types hand off to their handlers on the main thread, and
            // this suspend call waits for the handler to return.
            StringCipher.decrypt(byteArrayOf(), key) -> {
                withContext(Dispatchers.Main) {
                    LaunchRequestLambda(u, s, cacheKey).invoke()
                }
            }

            StringCipher.decrypt(byteArrayOf(), key) -> {
                withContext(Dispatchers.Main) {
                    handleMobonRequest(u, s, cacheKey)
                }
            }

            else -> {
                logger.tag(StringCipher.decrypt(byteArrayOf(), key))
                StringCipher.decrypt(byteArrayOf(), key)
                // An unknown source type is reported as FAILED, and the offending type is appended
                // to the exception message.
                s.reportFailure(
                    cacheKey,
                    u,
                    ErrorCode.FAILED,
                    IllegalArgumentException(StringCipher.decrypt(byteArrayOf(), key) + sourceType)
                )
            }
        }
    }

    /**
     * Schedules one preload per item. A stable partition puts items with a tagline first and keeps
     * their order, so [A, B*, C, D*] runs as [B*, D*, A, C].
     */
    fun enqueueTasks(s: PageCacheStore, list: List<DramaSummary>) {
        StringCipher.decrypt(byteArrayOf(), TaskLogKey.bytes)
        StringCipher.decrypt(byteArrayOf(), TaskLogKey.bytes)

        // Items with a tagline are scheduled first
        val (withTagline, withoutTagline) = list.partition { it.hasTagline }

        Logger2.logger.tag(StringCipher.decrypt(byteArrayOf(), TaskLogKey.bytes))
        StringCipher.decrypt(byteArrayOf(), TaskLogKey.bytes)
        StringCipher.decrypt(byteArrayOf(), TaskLogKey.bytes)
        StringCipher.decrypt(byteArrayOf(), TaskLogKey.bytes)

        val prioritizedList = withTagline + withoutTagline

        for (t in prioritizedList) {
            val k: String = t.sourceId
            StringCipher.decrypt(byteArrayOf(), TaskLogKey.bytes)
            StringCipher.decrypt(byteArrayOf(), TaskLogKey.bytes)
            StringCipher.decrypt(byteArrayOf(), TaskLogKey.bytes)

            // Only the pending and active maps are checked. An id that is merely queued, or that
            // repeats within the list, gets another task launched, and its queued entry is
            // overwritten.
            if (s.pending.containsKey(k) || s.active.containsKey(k)) {
                Logger2.logger.tag(StringCipher.decrypt(byteArrayOf(), TaskLogKey.bytes))
                StringCipher.decrypt(byteArrayOf(), TaskLogKey.bytes)
                continue
            }

            s.queued[k] = t to ErrorCode.QUEUED
            // The queued preload runs once one of the store's permits is free (SemaphoreGuardedTask).
            s.scope.launch(Dispatchers.IO) { SemaphoreGuardedTask(t, s, k).invoke(this); s.queued.remove(k) }
            Logger2.logger.tag(StringCipher.decrypt(byteArrayOf(), TaskLogKey.bytes))
            StringCipher.decrypt(byteArrayOf(), TaskLogKey.bytes)
            StringCipher.decrypt(byteArrayOf(), TaskLogKey.bytes)
        }
    }

    /**
     * Forwards the event only when a config exists and has a callback; the callback serves only as
     * that condition. The code becomes its decimal text (1203 gives "1203"), and any failure from
     * trackEvent is caught rather than thrown.
     */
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
                    StartupTracker.trackEvent(eventName, *extras)
                }
            if (attempt.isFailure) {
                StringCipher.decrypt(byteArrayOf(), EventLogKey.bytes)
                StringCipher.decrypt(byteArrayOf(), EventLogKey.bytes)
            }
        }
    }

    /** Adds one `name=value` (or bare `name`) segment of [s] between [start] and [end] to [builder]. */
    fun parsePair(builder: HeaderMap, s: String, start: Int, equalIndex: Int, end: Int) {
        // Without '=', a non-blank trimmed name is added with an empty value list, and a blank
        // segment adds nothing. With '=', an empty trimmed name skips the segment, while an empty
        // value is kept. Example: "a= 1 " with '=' at 1 gives name "a" and value "1".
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

    /**
     * Walks back from end over whitespace but never below start. For "  x " with start 2 and end
     * 4, it returns 3.
     */
    fun trimEndIndex(start: Int, end: Int, s: String): Int {
        var index = end
        while (index > start && s[index - 1].isWhitespace()) {
            index--
        }
        return index
    }

    /**
     * Walks forward from start over whitespace but never past end. For "  x " with start 0 and end
     * 4, it returns 2.
     */
    fun trimStartIndex(start: Int, end: Int, s: String): Int {
        var index = start
        while (index < end && s[index].isWhitespace()) {
            index++
        }
        return index
    }

    /**
     * Splits a query on '&', and only the first '=' in each segment divides name from value, so
     * "k=a=b" yields k = "a=b". An empty string returns the shared empty instance. "a=1&b" gives
     * a=["1"] and b=[], and a trailing '&' adds nothing.
     */
    fun parseQuery(s: String): ParameterValues {
        val length = s.length
        if (s.lastIndex >= 0) {
            val helper = HeaderMap(4)
            var pairCount = 0
            var equalIndex = -1
            var pairsProcessed = 0
            var i = 0
            while (i != length) {
                // Once 1000 segments have closed at '&', scanning stops and the rest of the
                // string, including the final segment, is dropped.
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
            return ParametersMap(helper.data as Map<*, *>)
        } else {
            return EmptyParameters.INSTANCE
        }
    }

    /**
     * Linear scan that returns the first item whose sdkId equals the code, or null.
     */
    fun findByCode(eventCode: Int): ItemMeta? {
        for (paramPair in ItemMeta.items as List<ItemMeta>) {
            if (paramPair.sdkId == eventCode) {
                return paramPair
            }
        }
        return null
    }

    @JvmField
    var report: ExceptionMonitor? = null
    /**
     * Error-report counter and cap used by logError. maxDepth starts at -1 as "unset" and becomes
     * 5 on the first report attempt.
     */
    var depth = 0
    var maxDepth = -1

    /** Reports an exception the crash collector caught (as [logError]). */
    @JvmStatic
    fun reportCatch(t: Throwable, tag: String) = logError(t, tag)

    /**
     * Does nothing while the app context is null, and the counter is left unchanged then. Within
     * this object depth is only ever increased, so after five reports any further errors are
     * dropped.
     */
    @JvmStatic
    fun logError(
        t: Throwable,
        s1: String
    ) {
        if (AppSession.appContext != null) {
            if (maxDepth == -1) {
                maxDepth = 5
            }
            if (depth < maxDepth) {
                depth++
                getReport().reportException(s1, "INNER", t)
            }
        }
    }

    @JvmStatic
    @JvmName("putAllEntries")
    fun MutableMultiMap.putAll(other: MutableMultiMap) {
        // Merges every key of other into this map, passing each key's full value list to
        // putValues.
        for (entry in other.entries()) {
            putValues(entry.key, entry.value)
        }
    }

    /**
     * Builds five label/value pairs: the enabled flag, the count, the labels for set bits of
     * count, the number of links, and the joined links. An empty join is replaced by a fallback
     * label.
     */
    fun buildInfoPairs(u: ParsedItem): Array<Pair<String, String>> {
        val key = EventLogKey.bytes
        val tagText =
            StringCipher.decrypt(byteArrayOf(), key) to
                if (u.enabled) {
                    StringCipher.decrypt(byteArrayOf(), key)
                } else {
                    StringCipher.decrypt(byteArrayOf(), key)
                }
        val countPair = StringCipher.decrypt(byteArrayOf(), key) to u.count.toString()
        val bitsetKey = StringCipher.decrypt(byteArrayOf(), key)
        // One label per set flag bit, or a fixed text when no bit is set
        val bitAnnotation =
            if (u.count ==
                0
            ) {
                StringCipher.decrypt(byteArrayOf(), key)
            } else {
                buildList {
                    if ((u.count and (1 shl 2)) !=
                        0
                    ) {
                        add(StringCipher.decrypt(byteArrayOf(), key))
                    }
                    if ((u.count and (1 shl 3)) !=
                        0
                    ) {
                        add(StringCipher.decrypt(byteArrayOf(), key))
                    }
                    if ((u.count and (1 shl 5)) !=
                        0
                    ) {
                        add(StringCipher.decrypt(byteArrayOf(), key))
                    }
                    if ((u.count and (1 shl 6)) !=
                        0
                    ) {
                        add(StringCipher.decrypt(byteArrayOf(), key))
                    }
                    if ((u.count and (1 shl 7)) !=
                        0
                    ) {
                        add(StringCipher.decrypt(byteArrayOf(), key))
                    }
                    if ((u.count and (1 shl 8)) !=
                        0
                    ) {
                        add(StringCipher.decrypt(byteArrayOf(), key))
                    }
                    if ((u.count and (1 shl 9)) !=
                        0
                    ) {
                        add(StringCipher.decrypt(byteArrayOf(), key))
                    }
                }.joinToString(StringCipher.decrypt(byteArrayOf(), key))
            }
        val bitsetPair = bitsetKey to bitAnnotation
        val totalPair = StringCipher.decrypt(byteArrayOf(), key) to u.links.size.toString()
        val linksKey = StringCipher.decrypt(byteArrayOf(), key)
        val linksText = u.links.joinToString(StringCipher.decrypt(byteArrayOf(), key))
        val displayLinks =
            if (linksText.isEmpty()) {
                StringCipher.decrypt(byteArrayOf(), key)
            } else {
                linksText
            }
        return arrayOf<Pair<String, String>>(
            tagText,
            countPair,
            bitsetPair,
            totalPair,
            linksKey to displayLinks
        )
    }
}
