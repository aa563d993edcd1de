/*
 * Holds only static helpers in a companion: feed batch selection, process-name lookup, crash-log
 * file paths, status-bar height, image type and orientation probing, and small converters. On the
 * feed path, fetchNextItems unwraps two LoadResults and picks a branch from the error state, the
 * db flag, feed.items and feed.loaded. One branch hands off to mergeAndSelectItems, and each
 * branch writes the shown IDs back into the feed before wrapping the leftover items as the result.
 * The log-path helpers share filesDirPath, which is cached on first use. The image helpers rely on
 * mark/reset so that every parser reads from the same starting byte.
 */
package com.zaldavik.drama

import android.app.ActivityManager
import android.content.Context
import android.content.res.Resources
import android.os.Process
import android.text.TextUtils
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import kotlinx.coroutines.withTimeoutOrNull
import zalrono.sticrea.bolbonus.demolisti.monotatio.Coiatio
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException
import java.io.InputStream
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

/**
 * Instances carry only payload; all behaviour is reached through the companion's static members.
 */
class CrashLogHelper(@JvmField val payload: Any?) {

    companion object {
        @JvmField
        val sharedExecutor = SharedExecutor(3)

        /**
         * Builds the shown set from history first: items that loadHistoryItems returns for the
         * current feed.items are topped up with shuffled fresh items to six, ordered by
         * ListOrderComparator and cut to six. The fresh items left unused are returned to the
         * caller. Example: 4 history items and 10 fresh ones give 2 fresh added and 8 returned.
         */
        @JvmStatic
        suspend fun mergeAndSelectItems(
            feed: FeedViewModel,
            primaryItems: List<DramaSummary>,
            secondaryItems: List<DramaSummary>,
            onSelected: (List<DramaSummary>) -> Unit
        ): List<DramaSummary> {
            val key = ByteKeys.key
            SpeedProbe.decode(byteArrayOf(), key)
            feed.label
            SpeedProbe.decode(byteArrayOf(), key)
            feed.items.toString()
            // Primary items come before secondary ones, and an ID present in both lists stays
            // twice.
            val allRawItems = primaryItems + secondaryItems
            SpeedProbe.decode(byteArrayOf(), key)
            SpeedProbe.decode(byteArrayOf(), key)
            val allRawIds = allRawItems.map { it.sourceId }
            allRawIds.toString()
            val currentIds = feed.items
            // On a 5000 ms timeout this yields null, which becomes an empty list below, so every
            // shown item then comes from the fresh items.
            val dbHistoryItems = withTimeoutOrNull(5000L) {
                feed.loadHistoryItems(currentIds)
            } as List<DramaSummary>?
            val dbSeenItems: MutableList<DramaSummary> = dbHistoryItems?.toMutableList() ?: ArrayList()
            val dbSeenItemIds = dbSeenItems.map { it.sourceId }
            SpeedProbe.decode(byteArrayOf(), key)
            feed.label
            SpeedProbe.decode(byteArrayOf(), key)
            dbSeenItemIds.toString()
            // Fresh items exclude IDs already in history, so the top-up cannot repeat a history
            // item.
            val freshItems = allRawItems.filter { it.sourceId !in dbSeenItemIds }
            var shuffledFresh = freshItems.shuffled()
            // With 6 or more history items nothing is added and shuffledFresh is returned whole;
            // history beyond six is then cut by take(6) and is not returned either.
            if (dbSeenItems.size < 6) {
                val needed = 6 - dbSeenItems.size
                dbSeenItems.addAll(shuffledFresh.take(needed))
                shuffledFresh = shuffledFresh.drop(needed)
            }
            // The comparator receives feed.items as it was before the assignment below, so the
            // sort must run before feed.items is replaced.
            val finalItems = dbSeenItems.sortedWith(ListOrderComparator(feed.items, 4)).take(6)
            val newCacheKeys = finalItems.map { it.sourceId }
            SpeedProbe.decode(byteArrayOf(), key)
            // The new IDs are stored in the feed and in the cache key, so later filtering in
            // fetchNextItems checks against this selection.
            feed.items = newCacheKeys
            feed.updateCacheKey(JsonUtils.toJson(newCacheKeys))
            SpeedProbe.decode(byteArrayOf(), key)
            SpeedProbe.decode(byteArrayOf(), key)
            feed.items.toString()
            onSelected(finalItems)
            // loaded stays false when nothing was selected; feed.items is then empty too, so the
            // next fetchNextItems call takes the first-load branch again.
            if (finalItems.isNotEmpty()) {
                feed.loaded = true
                feed.recordIds(finalItems.map { it.sourceId })
            }
            SpeedProbe.decode(byteArrayOf(), key)
            SpeedProbe.decode(byteArrayOf(), key)
            CurrentUserId.check()
            SpeedProbe.decode(byteArrayOf(), key)
            finalItems.map { it.sourceId }.toString()
            SpeedProbe.decode(byteArrayOf(), key)
            shuffledFresh.map { it.sourceId }.toString()
            return shuffledFresh
        }

        /**
         * Chooses the next page from two source results and records a shown set on the first load.
         * The branches are tried in this order: an error, no cached IDs and not loaded, db and not
         * loaded, and already-loaded filtering. It returns a wrapped error, a wrapped EMPTY error,
         * or a TaggedValue2 holding the items plus a hasMore flag.
         */
        @JvmStatic
        suspend fun fetchNextItems(
            feed: FeedViewModel,
            db: Boolean,
            primaryResult: LoadResult,
            secondaryResult: LoadResult,
            onSelected: (List<DramaSummary>) -> Unit
        ): LoadResult {
            val key = ByteKeys.key
            val emptyError = ErrorInfo2.EMPTY
            val err = DeviceAdUtilsKt.concatPair(
                ListUnwrapper.extractResult(primaryResult),
                ListUnwrapper.extractResult(secondaryResult)
            )
            val res1 = ListUnwrapper.extractPayload(primaryResult) as List<DramaSummary>? ?: emptyList()
            val res2 = ListUnwrapper.extractPayload(secondaryResult) as List<DramaSummary>? ?: emptyList()

            val itemsToReturn: List<DramaSummary>
            // When combining the two extracted errors yields a value, no items are chosen and that
            // error becomes the result.
            if (err != null) {
                itemsToReturn = emptyList()
            } else if (feed.items.isEmpty() && !feed.loaded) {
                SpeedProbe.decode(byteArrayOf(), key)
                SpeedProbe.decode(byteArrayOf(), key)

                val token1 = res1.take(10) + res2.take(10)
                val shuffledHead = token1.shuffled()
                val selected = shuffledHead.take(6)

                val selectedIds = selected.map { it.sourceId }
                SpeedProbe.decode(byteArrayOf(), key)
                feed.items = selectedIds
                feed.updateCacheKey(JsonUtils.toJson(selectedIds))
                StartupTracker.markShownToday(feed.cacheKey as String)

                val remainingRes1 = res1.drop(10)
                val remainingRes2 = res2.drop(10)
                val remainingItems = (remainingRes1 + remainingRes2)
                // The two parts are shuffled separately, so leftovers from the first 10 of each
                // source always come before the deeper items.
                itemsToReturn = shuffledHead.drop(6) + remainingItems.shuffled()

                SpeedProbe.decode(byteArrayOf(), key)
                SpeedProbe.decode(byteArrayOf(), key)
                CurrentUserId.check()
                SpeedProbe.decode(byteArrayOf(), key)
                feed.getCachedKey()
                SpeedProbe.decode(byteArrayOf(), key)
                selected.map { it.sourceId }.toString()
                SpeedProbe.decode(byteArrayOf(), key)
                itemsToReturn.map { it.sourceId }.toString()
                onSelected(selected)
                if (selected.isNotEmpty()) {
                    feed.loaded = true
                    feed.recordIds(selected.map { it.sourceId })
                }
            } else if (db && !feed.loaded) {
                // Cached IDs exist but nothing has loaded yet, so the history-based merge picks
                // the shown set and supplies the remainder.
                itemsToReturn = mergeAndSelectItems(feed, res1, res2, onSelected)
            } else if (db && feed.loaded) {
                // Once loaded, only items that are not already shown and for which isDubbed is
                // false pass, in shuffled order.
                val combined = res1 + res2
                val filtered = combined.filter {
                    it.sourceId !in feed.items && !feed.isDubbed(it.sourceId)
                }
                itemsToReturn = filtered.shuffled()
            } else {
                // Reached whenever db is false and cached IDs exist, whatever loaded is; it
                // applies the same filter as the loaded branch.
                val combined = res1 + res2
                val filtered = combined.filter {
                    it.sourceId !in feed.items && !feed.isDubbed(it.sourceId)
                }
                itemsToReturn = filtered.shuffled()
            }

            // hasMore is true if either source reports content, even when filtering left nothing.
            val hasMore: Boolean = ListUnwrapper.hasContent(primaryResult) || ListUnwrapper.hasContent(secondaryResult)

            val finalResult: LoadResult = if (err != null) {
                SpeedProbe.decode(byteArrayOf(), key)
                feed.label
                SpeedProbe.decode(byteArrayOf(), key)
                WrappedValue(err)
            } else {
                if (itemsToReturn.isEmpty()) {
                    // An empty pick with db set and cached IDs present becomes a successful empty
                    // page with hasMore false; otherwise it is reported as the EMPTY error.
                    if (db && feed.items.isNotEmpty()) {
                        SpeedProbe.decode(byteArrayOf(), key)
                        SpeedProbe.decode(byteArrayOf(), key)
                        TaggedValue2(ArrayList<DramaSummary>(), false)
                    } else {
                        SpeedProbe.decode(byteArrayOf(), key)
                        feed.label
                        SpeedProbe.decode(byteArrayOf(), key)
                        WrappedValue(ErrorInfo2.EMPTY)
                    }
                } else {
                    SpeedProbe.decode(byteArrayOf(), key)
                    feed.label
                    SpeedProbe.decode(byteArrayOf(), key)
                    val mutableList = itemsToReturn.toMutableList()
                    TaggedValue2(mutableList, hasMore)
                }
            }

            return finalResult
        }

        @JvmStatic
        fun getProcessName(): String? {
            var processName: String? = ""
            try {
                val file = File("/proc/" + Process.myPid() + "/cmdline")
                val mBufferedReader = BufferedReader(FileReader(file))
                // The trim strips characters up to and including space from both ends, which
                // removes the NUL bytes cmdline pads arguments with; a null readLine throws and
                // falls back to "".
                processName = mBufferedReader.readLine().trim { it <= ' ' }
                mBufferedReader.close()
            } catch (e: Exception) {
                e.printStackTrace()
                processName = ""
            }

            if (!TextUtils.isEmpty(processName)) {
                return processName
            }

            var names: String? = null
            try {
                val am = AppContextHolder.get().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
                if (am != null) {
                    val resultInfo: List<ActivityManager.RunningAppProcessInfo>? =
                        am.runningAppProcesses
                    if (resultInfo != null && resultInfo.isNotEmpty()) {
                        val pid = Process.myPid()
                        // Stops at the first entry with this pid and a non-null name; a matching
                        // entry with a null name lets the loop keep scanning.
                        for (aInfo in resultInfo) {
                            if (aInfo.pid == pid) {
                                names = aInfo.processName
                                if (names != null) {
                                    break
                                }
                            }
                        }
                    }
                }
            } catch (e: NullPointerException) {
            } catch (e: Exception) {
            }

            // Turning null into "" lets the single isEmpty check below cover both the not-found
            // and the exception cases.
            if (names == null) {
                names = ""
            }

            if (!TextUtils.isEmpty(names)) {
                return names
            }

            try {
                val application = AppContextHolder.get()
                // Any missing field or method, or a failed invocation, lands in the catch and
                // yields "".
                val loadedApkField = application.javaClass.getField("mLoadedApk")
                loadedApkField.isAccessible = true
                val loadedApk = loadedApkField.get(application)
                val activityThreadField = loadedApk.javaClass.getDeclaredField("mActivityThread")
                activityThreadField.isAccessible = true
                val activityThread = activityThreadField.get(loadedApk)
                val getProcessNameMethod = activityThread.javaClass.getDeclaredMethod("getProcessName", *arrayOfNulls<Class<*>>(0))
                return getProcessNameMethod.invoke(activityThread) as String?
            } catch (e: Exception) {
                e.printStackTrace()
                return ""
            }
        }

        @JvmStatic
        fun takeShuffledBatch(
            feed: FeedViewModel,
            result: LoadResult,
            onSelected: ResultObserver
        ): LoadResult {
            if (!feed.loaded) {
                val rawResult = ListUnwrapper.extractPayload(result)
                val res = rawResult as List<DramaSummary>?
                if (res != null) {
                    val shuffled = res.shuffled()
                    if (shuffled.isNotEmpty()) {
                        val selected = shuffled.take(6)
                        val remaining = shuffled.drop(6)

                        onSelected(selected)

                        if (selected.isNotEmpty()) {
                            feed.loaded = true
                            feed.recordIds(selected.map { it.sourceId })
                        }

                        return TaggedValue2(remaining.toMutableList(), ListUnwrapper.hasContent(result))
                    }
                }
            }
            return result
        }

        @JvmStatic
        fun getFilesDirPath(context: Context): String? {
            // The first successful call fixes the path for the rest of the process, and later
            // contexts are ignored. If filesDir throws, "/sdcard/" is cached instead.
            return if (TextUtils.isEmpty(filesDirPath)) {
                try {
                    filesDirPath = context.filesDir.absolutePath
                } catch (e: Exception) {
                    filesDirPath = "/sdcard/"
                    e.printStackTrace()
                }

                filesDirPath
            } else {
                filesDirPath
            }
        }

        @JvmStatic
        fun getCrashJavaLogDir(context: Context): File? {
            // Depends on getFilesDirPath, so it shares that cached base and its fallback.
            return File(getFilesDirPath(context), "apmps/CrashLogJava")
        }

        @JvmStatic
        fun getCrashLogFile(context: Context, logFileName: String): File? {
            return File("${getFilesDirPath(context)}/apmps/CrashCommonLog/$logFileName")
        }

        @JvmField
        var commonLogFile: File? = null

        @JvmField
        var logDir: File? = null

        @JvmStatic
        fun getCommonLogFile(context: Context): File? {
            if (commonLogFile == null) {
                commonLogFile = File("${getFilesDirPath(context)}/apmps/CrashCommonLog/${AppSession.getSessionId()}")
            }
            return commonLogFile
        }

        @JvmField
        var filesDirPath: String? = null

        @JvmStatic
        fun getTombstoneFile(crashInfoFile: File): File {
            return File(crashInfoFile, "tombstone.txt")
        }

        @JvmStatic
        fun getStatusBarHeight(): Int {
            val sysRes = Resources.getSystem()
            val statusBarHeightId =
                sysRes.getIdentifier("status_bar_height", "dimen", "android")
            return sysRes.getDimensionPixelSize(statusBarHeightId)
        }

        @JvmStatic
        fun getAppScope(): CoroutineScope {
            val instance = Coiatio.instance
            return AppScopeHolder.getInstance().appScope
        }

        @JvmField
        var pendingList: ArrayList<Any>? = null

        /**
         * Non-markable streams are wrapped so reset works. The mark limit is 0x500000 bytes (5
         * MiB), which bounds how far a parser may read before reset fails. The finally block
         * rewinds the stream even when a parser throws. The first parser that reports a type other
         * than UNKNOWN wins, so list order matters.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun ArrayList<ImageParser>.getImageTypeFromStream(
            imageStream: InputStream?,
            byteArrayPool: BufferPool
        ): ImageType {
            var stream = imageStream ?: return ImageType.UNKNOWN
            if (!stream.markSupported()) {
                stream = RecyclableBufferedStream(stream, byteArrayPool)
            }
            stream.mark(0x500000)
            for (parser in this) {
                val type: ImageType = try {
                    parser.getType(stream)
                } finally {
                    stream.reset()
                }
                if (type != ImageType.UNKNOWN) {
                    return type
                }
            }
            return ImageType.UNKNOWN
        }

        @JvmStatic
        @Throws(IOException::class)
        fun ArrayList<ImageParser>.getImageTypeFromBuffer(buffer: ByteBuffer?): ImageType {
            if (buffer == null) {
                return ImageType.UNKNOWN
            }
            for (parser in this) {
                val type: ImageType = try {
                    parser.getType(buffer)
                } finally {
                    val bufferCache: AtomicReference<*> = MappedFiles.bufferCache
                    (buffer as Buffer).position(0)
                }
                if (type != ImageType.UNKNOWN) {
                    return type
                }
            }
            return ImageType.UNKNOWN
        }

        // Returns -1 when no parser reports an orientation
        @JvmStatic
        @Throws(IOException::class)
        fun ArrayList<ImageParser>.getImageOrientation(
            imageStream: InputStream?,
            byteArrayPool: BufferPool
        ): Int {
            var stream = imageStream ?: return -1
            if (!stream.markSupported()) {
                stream = RecyclableBufferedStream(stream, byteArrayPool)
            }
            stream.mark(0x500000)
            // Parsers are tried in list order and the stream is rewound after each one; the first
            // value other than -1 is returned.
            for (parser in this) {
                val orientation: Int = try {
                    parser.getOrientation(stream, byteArrayPool)
                } finally {
                    stream.reset()
                }
                if (orientation != -1) {
                    return orientation
                }
            }
            return -1
        }

        @JvmStatic
        fun createRecord(range: TimeRangeLimit): NotificationHourlyWindowConfig? {
            return NotificationHourlyWindowConfig(
                range.getStartTime() ?: return null,
                range.getEndTime() ?: return null,
                range.getUpperLimit() ?: return null
            )
        }

        @JvmStatic
        fun getCharset(mediaType: MediaType): Charset? {
            val charsetName = mediaType.getParameter("charset") ?: return null
            return try {
                Charset.forName(charsetName)
            } catch (e: IllegalArgumentException) {
                null
            }
        }

    }
}
