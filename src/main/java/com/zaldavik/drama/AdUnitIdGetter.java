/*
 * Returns the ad unit ID of the PublisherAdView passed as argument zero, so callers can read it
 * through the generic ArgFunction interface.
 */
package com.zaldavik.drama;

import com.google.android.gms.ads.doubleclick.PublisherAdView;

import java.util.ArrayList;

public final class AdUnitIdGetter implements ArgFunction {
    public final AdHolder adHolder;

    public AdUnitIdGetter(AdHolder adHolder) {
        this.adHolder = adHolder;
    }

    @Override
    public Object apply(ArrayList args, ExecutionContext context) {
        Class<PublisherAdView> type = PublisherAdView.class;
        return ((PublisherAdView) ArgUtils.getArgAs(args, 0, type)).getAdUnitId();
    }
}
