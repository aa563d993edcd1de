/*
 * Passes each ViewPager2 page selection to the activity's logPageSelected and, only at position 2,
 * also calls handleLastPageSelected.
 */
package com.zaldavik.drama

import androidx.viewpager2.widget.ViewPager2

import zalrono.sticrea.bolbonus.demolisti.urbrgeou.RoampatioActivity

class PageChangeListener(val activity: RoampatioActivity) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        activity.logPageSelected(position)
        if (position == 2) {
            activity.handleLastPageSelected()
        }
    }
}
