package com.zaldavik.drama

import androidx.viewpager2.widget.ViewPager2

/** Hands each selected page position on to [onSelected]. */
class PageSelectedCallback(private val onSelected: (Any?) -> Any?) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        onSelected(position)
    }
}
