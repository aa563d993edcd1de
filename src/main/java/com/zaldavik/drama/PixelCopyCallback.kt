/*
 * Routes a finished pixel copy to one of two handlers chosen by variant, passing the copy result
 * to each. With 0, first is a bitmap callback and second is the bitmap; with any other value,
 * first is a boolean ref and second is a tg instance.
 */
package com.zaldavik.drama

import android.graphics.Bitmap
import android.view.PixelCopy
import com.inmobi.media.tg
import com.vungle.ads.internal.util.j_2
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

class PixelCopyCallback(
    val variant: Int,
    val first: Any,
    val second: Any
) : PixelCopy.OnPixelCopyFinishedListener {
    override fun onPixelCopyFinished(copyResult: Int) {
        when (variant) {
            // The casts are unchecked, so arguments that do not match the variant only fail when
            // the copy finishes.
            0 -> @Suppress("UNCHECKED_CAST") j_2.a(first as Function1<Bitmap?, Unit>, second as Bitmap, copyResult)
            else -> tg.a(first as Ref.BooleanRef, second as tg, copyResult)
        }
    }
}
