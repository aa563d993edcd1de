// Stand-in for DivKit (com.yandex.div, not served here): configuration interfaces of the renderer. The renderer itself
// is not here; the tree only implements these types.
package com.yandex.div.core

interface DivViewConfig

interface DivTooltipRestrictor

interface Div2ImageStubProvider

object DivPreloader {
    fun interface Callback {
        fun finish(hasErrors: Boolean)
    }

    /** The callback that ignores the end of a preload. */
    @JvmStatic
    fun z2zz(hasErrors: Boolean) = Unit
}
