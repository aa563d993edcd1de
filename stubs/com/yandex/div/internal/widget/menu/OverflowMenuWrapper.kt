// Stand-in for DivKit (com.yandex.div, not served here): the overflow menu of an element; its popup belongs to the
// renderer, which is not here.
package com.yandex.div.internal.widget.menu

import android.view.View

class OverflowMenuWrapper {
    companion object {
        @JvmStatic
        fun z2zz(wrapper: OverflowMenuWrapper, view: View) = Unit
    }
}
