/*
 * Adapts a wrapped function to two uses picked by kind: kind 0 rebuilds a throwable, and any other
 * kind creates a Compose snapshot and registers it as open.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com.zaldavik.drama

import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.SnapshotIdSet
import androidx.compose.runtime.snapshots.openSnapshots
import androidx.compose.runtime.snapshots.sync

internal class MappingFunction(
    private val function: Function1<Any?, Any?>,
    private val kind: Int
) : Function1<Any?, Any?> {

    public override fun invoke(p1: Any?): Any? {
        if (kind == 0) {
            val e = p1 as Throwable
            return try {
                val r = function.invoke(e) as Throwable
                // The rebuilt throwable survives only if its message equals the original's message
                // or the original's toString; a mismatch or any thrown exception yields null.
                if (e.message == r.message || r.message == e.toString()) r else null
            } catch (_: Throwable) {
                null
            }
        } else {
            val snapshot = p1 as SnapshotIdSet
            val result = function.invoke(snapshot) as Snapshot
            sync {
                openSnapshots = openSnapshots.set(result.snapshotId)
            }
            return result
        }
    }
}
