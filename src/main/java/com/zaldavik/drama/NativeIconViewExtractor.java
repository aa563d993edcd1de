/*
 * Returns the icon view of the native ad view passed as the first argument. ArgUtils.arg fetches
 * that argument given its expected class, and the owner must be non-null.
 */
package com.zaldavik.drama;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;

public final class NativeIconViewExtractor implements ArgFunction {

    public final AdHolder owner;

    public NativeIconViewExtractor(AdHolder owner2) {
        this.owner = owner2;
    }

    @Override
    public final Object apply(ArrayList args, ExecutionContext div2View) {
        Class<UnifiedNativeAdView> viewClass = UnifiedNativeAdView.class;
        this.owner.getClass();
        return ((UnifiedNativeAdView) ArgUtils.arg(args, 0, viewClass)).getIconView();
    }
}
