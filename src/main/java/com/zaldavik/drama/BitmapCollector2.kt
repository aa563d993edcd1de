/*
 * Collects bitmaps from a flow and writes each emitted value, null included, into the shared
 * reference, so after collection the caller reads the last one.
 */
package com.zaldavik.drama

import android.graphics.Bitmap
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class BitmapCollector2(
    sourceId: String,
    private val target: Ref.ObjectRef<Bitmap?>
) : FlowCollector<Bitmap?> {
    override suspend fun emit(value: Bitmap?) {
        rV.zZ22Z(byteArrayOf(), Jp0.z2zz)
        rV.zZ22Z(byteArrayOf(), Jp0.z2zz)
        rV.zZ22Z(byteArrayOf(), Jp0.z2zz)
        value?.byteCount
        // Each emission overwrites the previous value, so target only ever holds the most recent
        // bitmap.
        target.element = value
    }
}
