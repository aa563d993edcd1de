// Stand-in for DivKit (com.yandex.div, not served here): the renderer's tab views.
package com.yandex.div.internal.widget.tabs

import android.animation.ValueAnimator
import android.content.Context
import android.widget.FrameLayout
import android.widget.HorizontalScrollView

class BaseIndicatorTabLayout(context: Context) : HorizontalScrollView(context) {
    companion object {
        /** A step of the indicator animation: draw again. */
        @JvmStatic
        fun z2zz(layout: BaseIndicatorTabLayout, animator: ValueAnimator) = layout.invalidate()
    }
}

class ViewPagerFixedSizeLayout(context: Context) : FrameLayout(context)

class BaseDivTabbedCardUi {
    fun interface Input<T> {
        fun getTabs(): List<T>
    }
}
