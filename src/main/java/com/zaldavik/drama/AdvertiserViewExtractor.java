/*
 * Exposes the advertiser view of a UnifiedNativeAdView, taken from the first argument, as an
 * ArgFunction result.
 */
package com.zaldavik.drama;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;

public final class AdvertiserViewExtractor implements ArgFunction {

	public final AdHolder owner;

	public AdvertiserViewExtractor(AdHolder owner) {
		this.owner = owner;
	}

	@Override
	public final Object apply(ArrayList args, ExecutionContext context) {
		// getClass on owner throws NullPointerException when owner is null, before any argument is
		// read.
		this.owner.getClass();
		// castArg is asked for index 0 as a UnifiedNativeAdView.
		UnifiedNativeAdView nativeAdView = (UnifiedNativeAdView) ArgUtils.castArg(
			args, 0, UnifiedNativeAdView.class);
		return nativeAdView.getAdvertiserView();
	}
}
