/*
 * Keeps the BannerCardAdapter's currentPosition in step with the page ViewPager2 reports as
 * selected.
 */
package com.zaldavik.drama

import androidx.viewpager2.widget.ViewPager2

// 页面切换时记录当前位置
class PageChangeListener4(val holder: BannerCardAdapter) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        holder.currentPosition = position
    }
}
