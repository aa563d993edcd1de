// Stand-in for DivKit (com.yandex.div, not served here): runs the renderer's pending transitions; none are here.
package com.yandex.div.core.view2.animations

class DivTransitionHandler {
    companion object {
        @JvmStatic
        fun z2zz(handler: DivTransitionHandler) = Unit
    }
}
