package com.zaldavik.drama

import androidx.viewpager2.widget.ViewPager2

import zalrono.sticrea.bolbonus.demolisti.urbrgeou.SlideAdapter
import zalrono.sticrea.bolbonus.demolisti.urbrgeou.TribribunActivity

/** Follows the intro slides: logs each page shown and prepares the native ad of that page. */
class PageSelectionListener3(
    private val activity: TribribunActivity,
    private val adapter: SlideAdapter,
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        activity.logPageSelection(position)
        activity.scrollToPage(adapter, position)
    }
}
