/*
 * Captures image-drawing arguments in a two-argument function that, when called with a Composer,
 * passes painter, modifier, contentScale and changedFlags on to ArgUtils.drawImage.
 */
package com.zaldavik.drama

import androidx.compose.runtime.Composer
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import kotlin.jvm.internal.Lambda

class ImageComposableLambda(
    val painter: ImageRequest,
    val modifier: Modifier,
    converter: EnumConverter,
    alignment: BiasAlignment,
    val contentScale: ContentScale,
    changed: Int,
    val changedFlags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        // Bit 0 of changedFlags is set on every call, and the flags argument is not used.
        ArgUtils.drawImage(
            painter,
            modifier,
            contentScale,
            composer,
            changedFlags or 1,
        )
    }
}
