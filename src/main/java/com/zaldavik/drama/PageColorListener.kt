/*
 * Blends the top-bar colour while the pager scrolls, interpolating between the colours stored for
 * the current page and the next page. The result is posted to colorHost.selectedItem; page
 * selection only defers to the superclass.
 */
package com.zaldavik.drama

import android.animation.ArgbEvaluator
import androidx.viewpager2.widget.ViewPager2

class PageColorListener(
    val listener: ScreenViewModel, val colorHost: FeedViewModel2
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        val next = colorHost.topBarColors.value
        if (next != null) {
            // The update is skipped unless colours exist for both this page and the following one.
            val start = next.get(position)
            if (start != null) {
                val end = next.get(position + 1)
                if (end != null) {
                    // Blend the colours of the two pages by scroll offset
                    val color = ArgbEvaluator().evaluate(positionOffset, start, end)
                    val value = color as Int
                    colorHost.selectedItem.postValue(value)
                }
            }
        }
    }
}
