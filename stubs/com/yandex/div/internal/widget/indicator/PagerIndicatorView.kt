// Stand-in for DivKit (com.yandex.div, not served here): the dots under a pager.
package com.yandex.div.internal.widget.indicator

import android.content.Context
import android.view.View

class PagerIndicatorView(context: Context) : View(context) {
    companion object {
        /** The pager's items changed: draw again. */
        @JvmStatic
        fun z2zz(view: PagerIndicatorView) = view.invalidate()
    }
}
