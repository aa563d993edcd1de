/*
 * Relays ViewPager2 page callbacks from a BannerViewPager to its two optional listeners, the
 * ViewPager-style one in z2z2z and the ViewPager2-style one in Z5255. Scroll and selection
 * positions are turned from adapter positions into real item indexes by
 * TextStyler.getRealPosition, using the item count of Z5252.zz5z2. On selection, the real index is
 * stored in the banner's zz5z2 before either listener is told.
 */
package com.zaldavik.drama;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.bannerview.BannerViewPager;

public final class BannerPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final BannerViewPager bannerViewPager;

    public BannerPageChangeListener(BannerViewPager bannerViewPager) {
        this.bannerViewPager = bannerViewPager;
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
        super.onPageScrollStateChanged(i);
        BannerViewPager bannerViewPager = this.bannerViewPager;
        // State changes carry no position, so they are forwarded unchanged to both listeners.
        // Either listener may be null.
        ViewPager.OnPageChangeListener onPageChangeListener = bannerViewPager.z2z2z;
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageScrollStateChanged(i);
        }
        ViewPager2.OnPageChangeCallback onPageChangeCallback = bannerViewPager.Z5255;
        if (onPageChangeCallback != null) {
            onPageChangeCallback.onPageScrollStateChanged(i);
        }
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
        super.onPageScrolled(i, f, i2);
        BannerViewPager bannerViewPager = this.bannerViewPager;
        int size = bannerViewPager.Z5252.zz5z2.size();
        // Calling getClass on the z2zz() result throws NullPointerException if it is null.
        bannerViewPager.Z2Zz.z2zz().getClass();
        int realPosition = TextStyler.getRealPosition(i, size);
        // With no items, scrolls are not reported at all, so listeners never get a position
        // computed against an empty list.
        if (size > 0) {
            ViewPager2.OnPageChangeCallback onPageChangeCallback = bannerViewPager.Z5255;
            if (onPageChangeCallback != null) {
                onPageChangeCallback.onPageScrolled(realPosition, f, i2);
            }
            ViewPager.OnPageChangeListener onPageChangeListener = bannerViewPager.z2z2z;
            if (onPageChangeListener != null) {
                onPageChangeListener.onPageScrolled(realPosition, f, i2);
            }
        }
    }

    @Override
    public final void onPageSelected(int i) {
        super.onPageSelected(i);
        BannerViewPager bannerViewPager = this.bannerViewPager;
        int size = bannerViewPager.Z5252.zz5z2.size();
        boolean canLoop = bannerViewPager.Z2Zz.z2zz().z2z5Z;
        int realPosition = TextStyler.getRealPosition(i, size);
        // Stored first, so both listeners below receive and can read the real index rather than
        // the raw pager position.
        bannerViewPager.zz5z2 = realPosition;
        // Reset to the real item when the looping pager reaches either end
        if (size > 0 && canLoop && (i == 0 || i == 999)) {
            bannerViewPager.zZ5Z2(realPosition);
        }
        ViewPager2.OnPageChangeCallback onPageChangeCallback = bannerViewPager.Z5255;
        if (onPageChangeCallback != null) {
            onPageChangeCallback.onPageSelected(bannerViewPager.zz5z2);
        }
        ViewPager.OnPageChangeListener onPageChangeListener = bannerViewPager.z2z2z;
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageSelected(bannerViewPager.zz5z2);
        }
    }
}
