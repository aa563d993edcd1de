/*
 * Function that takes a NativeAppInstallAdView as its first argument and returns that view's
 * headline view.
 */
package com.zaldavik.drama;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import java.util.ArrayList;

public final class NativeAppInstallHeadlineExtractor implements ArgFunction {

    public final AdHolder headlineSource;

    public NativeAppInstallHeadlineExtractor(AdHolder headlineSource) {
        this.headlineSource = headlineSource;
    }

    @Override
    public Object apply(ArrayList arrayList, ExecutionContext executionContext) {
        // Only null-checks headlineSource: getClass throws NullPointerException when it is null,
        // and nothing else uses it.
        headlineSource.getClass();
        return ((NativeAppInstallAdView) ArgUtils.getArg(arrayList, 0, NativeAppInstallAdView.class)).getHeadlineView();
    }
}
