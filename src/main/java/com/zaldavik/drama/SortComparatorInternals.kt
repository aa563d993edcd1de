// Branches of SortComparator moved here unchanged, out of the build: they read served libraries' private
// members: 5, 6 Crashlytics CrashlyticsReportPersistence's private static UTF_8 (zZ5Z5) and EVENT_COUNTER_WIDTH
// (z2Zz5); 7, 9 exoplayer2 and 8 media3 DefaultTrackSelector's private static FORMAT_VALUE_ORDERING / NO_ORDER
// (Z2Z2, zz5zz). The crash-recorder and Yandex kinds (17-21, 28) and Compose ui's LayoutNode kind (14) are back
// in SortComparator.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zaldavik.drama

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
        }
        return 0
    }
}
