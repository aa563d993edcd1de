package com.zaldavik.drama

import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.SnapshotIdSet
import androidx.compose.runtime.snapshots.SnapshotKt

internal class MappingFunction(
    private val function: Function1<Any?, Any?>,
    private val kind: Int
) : Function1<Any?, Any?> {

    public override fun invoke(p1: Any?): Any? {
        if (kind == 0) {
            val e = p1 as Throwable
            return try {
                val r = function.invoke(e) as Throwable
                if (e.message == r.message || r.message == e.toString()) r else null
            } catch (_: Throwable) {
                null
            }
        } else {
            val snapshot = p1 as SnapshotIdSet
            val result = function.invoke(snapshot) as Snapshot
            synchronized(SnapshotKt.z2z5Z) {
                SnapshotKt.zZ5Z2 = SnapshotKt.zZ5Z2.Z55Z5(result.Z522Z())
            }
            return result
        }
    }
}
