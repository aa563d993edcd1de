// Branches of SortComparator moved here unchanged, out of the build: library comparators that reach private code
// no public API reaches (Crashlytics' report persistence, ExoPlayer's/media3's DefaultTrackSelector orderings,
// Compose's LayoutNode depth and placement order) or stand-in internals no stand-in declares (the crash
// recorders, the Yandex comparator). Nothing in the app builds these kinds.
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

class SortComparatorInternals(val kind: Int) : Comparator<Any> {

    override fun compare(o1: Any?, o2: Any?): Int {
        when (kind) {
            5 -> {
                val file1 = o1 as File
                val file2 = o2 as File
                val charset: Charset = CrashlyticsReportPersistence.zZ5Z5
                return file2.name.compareTo(file1.name)
            }
            6 -> {
                val file1 = o1 as File
                val file2 = o2 as File
                val charset: Charset = CrashlyticsReportPersistence.zZ5Z5
                val name = file1.name
                val count = CrashlyticsReportPersistence.z2Zz5
                return name.substring(0, count).compareTo(file2.name.substring(0, count))
            }
            7 -> {
                val i1 = o1 as Int
                val i2 = o2 as Int
                val ordering: Ordering<*> = DefaultTrackSelector.Z2Z2
                // -1 sorts before any other value
                return if (i1 == -1) {
                    if (i2 != -1) -1 else 0
                } else if (i2 == -1) {
                    1
                } else {
                    i1 - i2
                }
            }
            8 -> {
                val i1 = o1 as Int
                val i2 = o2 as Int
                val ordering: Ordering<*> = androidx.media3.exoplayer.trackselection.DefaultTrackSelector.zz5zz
                // -1 sorts before any other value
                return if (i1 == -1) {
                    if (i2 != -1) -1 else 0
                } else if (i2 == -1) {
                    1
                } else {
                    i1 - i2
                }
            }
            9 -> {
                val ordering: Ordering<*> = DefaultTrackSelector.Z2Z2
                return 0
            }
            14 -> {
                val layoutNode1 = o1 as LayoutNode
                val layoutNode2 = o2 as LayoutNode
                val depth1 = layoutNode1.ZZZz2
                val depth2 = layoutNode2.ZZZz2
                return if (depth1 == depth2) {
                    layoutNode1.zz55z.compareTo(layoutNode2.zz55z)
                } else {
                    depth1.compareTo(depth2)
                }
            }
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
            28 -> {
                val a1 = o1 as yads.ao
                val a2 = o2 as yads.ao
                return yads.bo.a(a1, a2)
            }
        }
        return 0
    }
}
