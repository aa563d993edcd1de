/*
 * Fetches argument 0 through ArgUtils.getArg with NativeAppInstallAdView as the expected class and
 * returns that view's star rating view, for callers that hold only the generic argument list.
 */
package com.zaldavik.drama;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import java.util.ArrayList;

public final class StarRatingViewFunction implements ArgFunction {

    public final AdHolder owner;

    public StarRatingViewFunction(AdHolder owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(ArrayList args, ExecutionContext context) {
        Class<NativeAppInstallAdView> viewClass = NativeAppInstallAdView.class;
        return ((NativeAppInstallAdView) ArgUtils.getArg(args, 0, viewClass)).getStarRatingView();
    }
}
