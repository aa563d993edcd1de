// Reaches Compose UI members that the library keeps internal.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zaldavik.drama

import androidx.compose.ui.node.LayoutNode
import androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.metadata.mp4.SlowMotionData
import com.google.android.exoplayer2.text.webvtt.WebvttCueInfo
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.cache.CacheSpan
import com.google.common.collect.ComparisonChain
import com.google.common.collect.Ordering
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence
import com.varbto.utils.anr.LoggingAnrRecorder
import com.varbto.utils.crash.LoggingCrashRecorder
import com.yandex.div.core.state.DivStatePath
import java.io.File
import java.nio.charset.Charset
import java.util.Comparator

/**
 * The ordering is chosen once by kind; each branch casts both arguments to that kind's type, so
 * mixing element types throws ClassCastException.
 */
class SortComparator(val kind: Int) : Comparator<Any> {

    override fun compare(o1: Any?, o2: Any?): Int {
        // Branches that compare o2 against o1 sort in descending order; the others sort ascending.
        when (kind) {
            0 -> {
                val log1 = o1 as CrashLog
                val log2 = o2 as CrashLog
                // While SortGuard is listed among the crashing classes, every pair compares equal,
                // so a stable sort keeps the input order.
                if (CrashReporter.crashingClasses.contains(SortGuard::class.java)) {
                    return 0
                }
                return try {
                    // Nulls come first, then the newest timestamp: with 5 and 9, 9.compareTo(5) is
                    // 1, so the log stamped 9 sorts ahead; a null against 9 gives -1.
                    log1.timestamp?.let { log2.timestamp?.compareTo(it) ?: 1 } ?: if (log2.timestamp == null) 0 else -1
                } catch (t: Throwable) {
                    // Any failure is reported against SortGuard and the pair is treated as equal
                    // rather than aborting the sort.
                    CrashReporter.recordFailure(SortGuard::class.java, t)
                    0
                }
            }
            1 -> {
                val format = o1 as Format
                // Highest bitrate first: with o1 at 800000 and o2 at 1200000 the result is 400000,
                // which moves the 800000 format after.
                return (o2 as Format).bitrate - format.bitrate
            }
            2 -> {
                val format = o1 as androidx.media3.common.Format
                return (o2 as androidx.media3.common.Format).bitrate - format.bitrate
            }
            3 -> {
                val log1 = o1 as CrashLog
                val log2 = o2 as CrashLog
                // Same null-first, newest-first order as kind 0, without the crash guard.
                return log1.timestamp?.let { log2.timestamp?.compareTo(it) ?: 1 } ?: if (log2.timestamp == null) 0 else -1
            }
            4 -> {
                val file1 = o1 as File
                val file2 = o2 as File
                // Most recently modified file first.
                return file2.lastModified().compareTo(file1.lastModified())
            }
            10 -> return DivStatePath.z2zz(o1 as DivStatePath, o2 as DivStatePath)
            11 -> {
                val report1 = o1 as ErrorReport
                val report2 = o2 as ErrorReport
                // Same null-first, newest-first rule applied to ErrorReport timestamps.
                return report1.timestamp?.let { report2.timestamp?.compareTo(it) ?: 1 } ?: if (report2.timestamp == null) 0 else -1
            }
            12 -> {
                val clientAttr1 = o1 as HlsMediaPlaylist.ClientDefinedAttribute
                val clientAttr2 = o2 as HlsMediaPlaylist.ClientDefinedAttribute
                // Ascending, case-sensitive string order of the attribute names.
                return clientAttr1.name.compareTo(clientAttr2.name)
            }
            13 -> {
                val pair1 = o1 as Pair<Number, Number>
                val pair2 = o2 as Pair<Number, Number>
                // Each pair is reduced to second minus first after truncating both to Int: (2,10)
                // gives 8 and (5,7) gives 2, so 8 - 2 = 6 puts (5,7) first.
                val i1 = pair1.second.toInt() - pair1.first.toInt()
                val i2 = pair2.second.toInt() - pair2.first.toInt()
                return i1 - i2
            }
            14 -> {
                val layoutNode1 = o1 as LayoutNode
                val layoutNode2 = o2 as LayoutNode
                val depth1 = layoutNode1.depth
                val depth2 = layoutNode2.depth
                // Shallower nodes come first; nodes at equal depth fall back to ascending
                // placeOrder.
                return if (depth1 == depth2) {
                    layoutNode1.placeOrder.compareTo(layoutNode2.placeOrder)
                } else {
                    depth1.compareTo(depth2)
                }
            }
            15 -> {
                val span1 = o1 as CacheSpan
                val span2 = o2 as CacheSpan
                val ts1 = span1.lastTouchTimestamp
                val ts2 = span2.lastTouchTimestamp
                return when {
                    // Least recently touched span first, so 100 sorts before 250; equal timestamps
                    // defer to CacheSpan's own compareTo.
                    ts1 - ts2 == 0L -> span1.compareTo(span2)
                    ts1 < ts2 -> -1
                    else -> 1
                }
            }
            16 -> {
                val span1 = o1 as androidx.media3.datasource.cache.CacheSpan
                val span2 = o2 as androidx.media3.datasource.cache.CacheSpan
                val ts1 = span1.lastTouchTimestamp
                val ts2 = span2.lastTouchTimestamp
                return when {
                    // Same rule for the media3 CacheSpan type.
                    ts1 - ts2 == 0L -> span1.compareTo(span2)
                    ts1 < ts2 -> -1
                    else -> 1
                }
            }
            // Cases 17 to 21 only cast both arguments to File and return the recorder helper's
            // result unchanged.
            17 -> {
                val file1 = o1 as File
                val file2 = o2 as File
                return LoggingAnrRecorder.b(file1, file2)
            }
            18 -> {
                val file1 = o1 as File
                val file2 = o2 as File
                return LoggingAnrRecorder.a(file1, file2)
            }
            19 -> {
                val file1 = o1 as File
                val file2 = o2 as File
                return LoggingCrashRecorder.b(file1, file2)
            }
            20 -> {
                val file1 = o1 as File
                val file2 = o2 as File
                return LoggingCrashRecorder.c(file1, file2)
            }
            21 -> {
                val file1 = o1 as File
                val file2 = o2 as File
                return LoggingCrashRecorder.a(file1, file2)
            }
            22 -> {
                // Arguments may be null here; if either is null, the pair counts as equal rather
                // than throwing.
                val info1 = o1 as CachedVideoInfo?
                val info2 = o2 as CachedVideoInfo?
                return if (info1 != null && info2 != null) {
                    // Ascending episode number: episodes 3 and 7 give -4, so episode 3 sorts
                    // first.
                    info1.videoInfo.episodeNumber - info2.videoInfo.episodeNumber
                } else {
                    0
                }
            }
            23 -> {
                val attr1 = o1 as CrashlyticsReport.CustomAttribute
                val attr2 = o2 as CrashlyticsReport.CustomAttribute
                // Custom attributes are ordered by key, ascending.
                return attr1.key.compareTo(attr2.key)
            }
            24 -> {
                val segment1 = o1 as SlowMotionData.Segment
                val segment2 = o2 as SlowMotionData.Segment
                // Compares start, then end, then speedDivisor, stopping at the first difference:
                // two segments starting at 0 with ends 500 and 800 are ordered by end, putting 500
                // first.
                return ComparisonChain.start()
                    .compare(segment1.startTimeMs, segment2.startTimeMs)
                    .compare(segment1.endTimeMs, segment2.endTimeMs)
                    .compare(segment1.speedDivisor, segment2.speedDivisor)
                    .result()
            }
            25 -> {
                val double1 = o1 as Double
                val double2 = o2 as Double
                // Plain ascending numeric order of the boxed values.
                return double1.compareTo(double2)
            }
            26 -> {
                val cue1 = o1 as WebvttCueInfo
                val cue2 = o2 as WebvttCueInfo
                // Cues are ordered by start time in microseconds, earliest first.
                return cue1.startTimeUs.compareTo(cue2.startTimeUs)
            }
            27 -> {
                val cue1 = o1 as androidx.media3.extractor.text.webvtt.WebvttCueInfo
                val cue2 = o2 as androidx.media3.extractor.text.webvtt.WebvttCueInfo
                // Same start-time order for the media3 cue type.
                return cue1.startTimeUs.compareTo(cue2.startTimeUs)
            }
            28 -> {
                val a1 = o1 as yads.ao
                val a2 = o2 as yads.ao
                return yads.bo.a(a1, a2)
            }
            else -> {
                // Every kind not matched above, including 5 to 9 and negative values, lands here
                // and expects both arguments to be of this type.
                val thread1 = o1 as com.opera.ads.o.e
                val thread2 = o2 as com.opera.ads.o.e
                return com.opera.ads.o.e.a(thread1, thread2)
            }
        }
    }
}
