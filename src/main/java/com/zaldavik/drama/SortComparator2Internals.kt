// The branch of SortComparator2 moved here unchanged, out of the build: kind 15 orders Metadata2 entries by priority,
// and Metadata2 is not written yet (01). Nothing in the app builds this kind.
package com.zaldavik.drama

import android.service.notification.StatusBarNotification
import com.ss.ttvideoengine.Resolution
import java.io.File
import java.nio.charset.Charset
import java.util.Comparator
import kotlin.comparisons.compareValues

class SortComparator2Internals(private val index: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = when (index) {
         // Ascending priority, so the lowest value comes first.
         15 -> (a as Metadata2).priority() - (b as Metadata2).priority()
        else -> 0
    }
}
