/*
 * Keeps the latest emitted bitmap, or null, in a shared reference, so code outside the collector
 * can read it after collection.
 */
package com.zaldavik.drama

import android.graphics.Bitmap
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class BitmapRefCollector(
    name: String,
    val bitmapRef: Ref.ObjectRef<Bitmap?>
) : FlowCollector<Bitmap?> {

    override suspend fun emit(value: Bitmap?) {
        StringDecoder.xorDecode(
            byteArrayOf(),
            ByteKeys.key,
        )
        StringDecoder.xorDecode(
            byteArrayOf(),
            ByteKeys.key,
        )
        StringDecoder.xorDecode(
            byteArrayOf(),
            ByteKeys.key,
        )
        value?.byteCount

        // Each emission overwrites the previous one, so only the most recent bitmap remains.
        bitmapRef.element = value
    }
}
