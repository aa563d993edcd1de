/*
 * ContentLambda is a stored composable call: it holds every argument for AppContext.DramaImage
 * and, when the runtime invokes it with a Composer, replays that call with the same arguments.
 */
package com.zaldavik.drama

import androidx.compose.runtime.Composer
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import kotlin.jvm.internal.Lambda

/**
 * The runtime calls this as a two-argument function, a Composer and an Int; the Int is ignored and
 * the stored flags are used instead.
 */
class ContentLambda(
    val state: ImageRequest,
    val data: ImageParams,
    val modifier: Modifier,
    val listener: EnumConverter,
    val alignment: BiasAlignment,
    val contentScale: ContentScale,
    val index: Int,
    val changedFlags: Int,
    val extraFlags: Int
) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        value: Int
    ) {
        // Sets the lowest bit of changedFlags, which Compose's changed-flag convention uses to
        // force the call to run again rather than be skipped.
        AppContext
            .DramaImage(
                state,
                data,
                modifier,
                listener,
                alignment,
                contentScale,
                index,
                composer,
                changedFlags or 1,
                extraFlags
            )
    }
}
