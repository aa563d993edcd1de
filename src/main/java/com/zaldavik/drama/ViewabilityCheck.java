/*
 * Reports whether the screen's banner view pager is more than a quarter visible; for example, a
 * visible fraction of 0.3 gives true, while exactly 0.25 gives false.
 */
package com.zaldavik.drama;

import com.zhpan.bannerview.BannerViewPager;

public abstract class ViewabilityCheck {
    public static final boolean isBannerMostlyVisible(ScreenBinding screenBinding) {
        byte[] bArr = {13, 10, 95, 80, 93, 87, 8};
        byte[] bArr2 = ByteKeys.key;
        StringDecoder.xorDecode(bArr, bArr2);
        BannerViewPager bannerViewPager = screenBinding.banner;
        StringDecoder.xorDecode(new byte[]{31, 22, 93, 93, 90, 95, 10, 17}, bArr2);
        return ViewUtils2.getVisibleFraction(bannerViewPager) > 0.25f;
    }
}
