/*
 * Adapter function that takes its first argument, typed through ArgUtils.getArgument as a
 * UnifiedNativeAdView, and returns that view's store view; the held holder is only dereferenced,
 * so a null one throws.
 */
package com.zaldavik.drama;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;

public final class NativeStoreViewExtractor implements ArgFunction {
    public final AdHolder view;

    public NativeStoreViewExtractor(AdHolder view) {
        this.view = view;
    }

    @Override
    public final Object apply(ArrayList args, ExecutionContext ctx) {
        Class<UnifiedNativeAdView> c = UnifiedNativeAdView.class;
        this.view.getClass();
        return ((UnifiedNativeAdView) ArgUtils.getArgument(args, 0, c)).getStoreView();
    }
}
