package com.zaldavik.drama;

import com.google.android.gms.ads.formats.NativeContentAdView;

import java.util.ArrayList;

/** Returns the headline view of the native content ad view passed as the first argument. */
public final class HeadlineViewFunction implements ArgFunction {
    public final AdHolder adHolder;

    public HeadlineViewFunction(AdHolder adHolder) {
        this.adHolder = adHolder;
    }

    @Override
    public final Object apply(ArrayList args, ExecutionContext context) {
        adHolder.getClass();
        return ((NativeContentAdView) ArgUtils.getArg(args, 0, NativeContentAdView.class)).getHeadlineView();
    }
}
