/*
 * Wraps a deferred call to AppContext.ContentImage that a composer can invoke later, with the
 * arguments captured at construction.
 */
package com.zaldavik.drama

import androidx.compose.runtime.Composer
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

class ContentImageLambda(
    @JvmField val modifier: Modifier,
    @JvmField val content: ImageContent,
    @JvmField val alignment: BiasAlignment,
    @JvmField val contentScale: ContentScale,
    @JvmField val changed: Int
) : Function2<Composer?, Int, Unit> {

    override fun invoke(p1: Composer?, p2: Int) {
        // Sets the lowest bit of the captured flags before passing them on, so 4 becomes 5 and 5
        // stays 5.
        val changed = changed or 1
        AppContext.ContentImage(modifier, content, alignment, contentScale, p1, changed)
    }
}
