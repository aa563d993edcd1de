/*
 * Returns the MediaView of the UnifiedNativeAdView given as argument zero through the ArgFunction
 * interface. ArgUtils.getArgAs receives the index and the expected class.
 */
package com.zaldavik.drama;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;

public final class MediaViewGetter implements ArgFunction {
    public final AdHolder adHolder;

    public MediaViewGetter(AdHolder adHolder) {
        this.adHolder = adHolder;
    }

    @Override
    public final Object apply(ArrayList data, ExecutionContext context) {
        Class<UnifiedNativeAdView> type = UnifiedNativeAdView.class;

        UnifiedNativeAdView view = (UnifiedNativeAdView) ArgUtils.getArgAs(data, 0, type);

        return view.getMediaView();
    }
}
