/*
 * Tells a PremiumShortPlayDetailFragment about page changes only while its ViewPager2 is idle, and
 * only once per distinct page. Selections that arrive mid-scroll are held back. When scrolling
 * settles, the current item is compared with lastPage and, if it differs, dispatched together with
 * the previous page.
 */
package com.zaldavik.drama;

import androidx.viewpager2.widget.ViewPager2;

import com.telvafen.byteplus.shortplay.internal.PremiumShortPlayDetailFragment;

public final class PagerPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final PremiumShortPlayDetailFragment fragment;
    /**
     * Stays -1 until the first dispatch, so the first call passes previous = -1.
     */
    public int lastPage = -1;
    /**
     * 0 is ViewPager2.SCROLL_STATE_IDLE, the starting state.
     */
    public int scrollState = 0;

    public PagerPageChangeCallback(PremiumShortPlayDetailFragment premiumShortPlayDetailFragment) {
        this.fragment = premiumShortPlayDetailFragment;
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageScrollStateChanged(int state) {
        super.onPageScrollStateChanged(state);
        this.scrollState = state;
        // Example: swiping from page 2 to page 3 calls onPageSelected(3) while the pager is
        // settling, and that call is skipped. On idle, the current item 3 differs from lastPage 2,
        // so dispatchPageSelected(3, 2) runs.
        if (state == 0) {
            PremiumShortPlayDetailFragment premiumShortPlayDetailFragment = this.fragment;
            // Without a pager nothing is dispatched, and lastPage stays unchanged.
            if (PremiumShortPlayDetailFragment.accessViewPager2(premiumShortPlayDetailFragment) != null) {
                int currentItem = PremiumShortPlayDetailFragment.accessViewPager2(premiumShortPlayDetailFragment).getCurrentItem();
                int previous = this.lastPage;
                if (previous != currentItem) {
                    PremiumShortPlayDetailFragment.dispatchPageSelected(premiumShortPlayDetailFragment, currentItem, previous);
                    this.lastPage = currentItem;
                }
            }
        }
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        // Only selections made while idle are dispatched here; the rest wait for
        // onPageScrollStateChanged.
        if (this.scrollState == 0) {
            int previous = this.lastPage;
            if (previous != position) {
                PremiumShortPlayDetailFragment.dispatchPageSelected(this.fragment, position, previous);
                this.lastPage = position;
            }
        }
    }
}
