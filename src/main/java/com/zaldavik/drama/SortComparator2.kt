/*
 * Holds many orderings in one comparator: index picks the case, and elements are cast per case, so
 * a list of the wrong type fails with ClassCastException during sorting. Cases that pass b before
 * a sort in descending order.
 */
package com.zaldavik.drama

import android.service.notification.StatusBarNotification
import com.ss.ttvideoengine.Resolution
import java.io.File
import java.nio.charset.Charset
import java.util.Comparator
import kotlin.comparisons.compareValues

class SortComparator2(private val index: Int) : Comparator<Any?> {

    override fun compare(a: Any?, b: Any?): Int {
     return when (index) {
         // Newest notification first.
         0 -> compareValues(
             /* a = */ (b as StatusBarNotification).postTime,
             /* b = */ (a as StatusBarNotification).postTime
         )
         1 -> compareValues(
             /* a = */ (b as QualityOption).level,
             /* b = */ (a as QualityOption).level
         )
         2 -> compareValues(
             /* a = */ (((b as Pair<*, *>).second as Pair<*, *>).first as DramaSummary).hasTagline,
             /* b = */ (((a as Pair<*, *>).second as Pair<*, *>).first as DramaSummary).hasTagline
         )
         3 -> {
             // Characters before index 4 are not compared
             val s = a as String
             val s1 = b as String
             // Example: "ab-01" and "cd-02" first differ at index 4, and '1' < '2' gives -1;
             // "ab-0" and "cd-0" skip the loop and compare by length only, giving 0.
             val min = Math.min(s.length, s1.length)
             var i = 4
             while (i < min) {
                 val charAt = s[i]
                 val charAt1 = s1[i]
                 if (charAt != charAt1) {
                     return if (charAt < charAt1) -1 else 1
                 }
                 i++
             }
             val length = s.length
             val length1 = s1.length
             // When every compared char matches, the shorter string comes first.
             if (length == length1) 0 else if (length < length1) -1 else 1
         }
         4 -> compareValues(
             /* a = */ (a as Pair<*, *>).first as Int,
             /* b = */ (b as Pair<*, *>).first as Int
         )
         5 -> compareValues(
             /* a = */ (a as Pair<*, *>).first as Int,
             /* b = */ (b as Pair<*, *>).first as Int
         )
         // Cases 6 to 8 sort by closed() in descending order.
         6 -> compareValues(
             /* a = */ (b as TrackedAdController).closed(),
             /* b = */ (a as TrackedAdController).closed()
         )
         7 -> compareValues(
             /* a = */ ((b as Pair<*, *>).second as TrackedAdController).closed(),
             /* b = */ ((a as Pair<*, *>).second as TrackedAdController).closed()
         )
         8 -> compareValues(
             /* a = */ (b as TrackedAdController).closed(),
             /* b = */ (a as TrackedAdController).closed()
         )
         // Unlike case 1, this sorts ascending by level.
         9 -> compareValues(
             /* a = */ (a as QualityOption).level,
             /* b = */ (b as QualityOption).level
         )
         // Orders charsets by name, case-sensitively.
         10 -> compareValues(
             /* a = */ (a as Charset).name(),
             /* b = */ (b as Charset).name()
         )
         // compareValues ranks null below any value; with the arguments swapped, pairs with a null
         // second go last.
         11 -> compareValues(
             /* a = */ (b as Pair<*, *>).second as Float?,
             /* b = */ (a as Pair<*, *>).second as Float?
         )
         // Descending by index.
         12 -> (b as Resolution).index - (a as Resolution).index
         13 -> compareValues(
             /* a = */ (a as RankedItem).rank,
             /* b = */ (b as RankedItem).rank
         )
         14 -> {
             // Newest file first; the sign is taken from the Long difference instead of narrowing
             // it to Int.
             val l = (b as File).lastModified() - (a as File).lastModified()
             if (l == 0L) 0 else if (l < 0L) -1 else 1
         }
         // Ascending priority, lowest first.
         15 -> (a as Metadata2).priority() - (b as Metadata2).priority()
         else -> CacheEntry2.compareStrings(a as String, b as String)
     }
 }
}
