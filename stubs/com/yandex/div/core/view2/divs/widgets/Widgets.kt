// Stand-in for DivKit (com.yandex.div, not served here): the renderer's text and pager views.
package com.yandex.div.core.view2.divs.widgets

import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView

class DivLineHeightTextView(context: Context) : TextView(context) {
    companion object {
        /** Lays the text out again (its line height changed). */
        @JvmStatic
        fun z2Z5z(view: DivLineHeightTextView) = view.requestLayout()
    }
}

class DivPagerView(context: Context) : FrameLayout(context) {
    fun interface OnItemsUpdatedCallback {
        fun onItemsUpdated()
    }
}
