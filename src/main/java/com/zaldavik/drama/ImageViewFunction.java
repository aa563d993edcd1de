/*
 * As an ArgFunction, takes the first argument as a NativeContentAdView and returns that view's
 * image view.
 */
package com.zaldavik.drama;

import com.google.android.gms.ads.formats.NativeContentAdView;

import java.util.ArrayList;

public final class ImageViewFunction implements ArgFunction {
    public final AdHolder host;

    public ImageViewFunction(AdHolder adHolder) {
        this.host = adHolder;
    }

    @Override // com.zaldavik.drama.ArgFunction
    public final Object apply(ArrayList arrayList, ExecutionContext bridge) {
        Class<NativeContentAdView> viewClass = NativeContentAdView.class;
        host.getClass();
        // The host.getClass() call throws NullPointerException if host is null. getArg fetches
        // index 0 of the list as the given view class.
        return ((NativeContentAdView) ArgUtils.getArg(arrayList, 0, viewClass)).getImageView();
    }
}
