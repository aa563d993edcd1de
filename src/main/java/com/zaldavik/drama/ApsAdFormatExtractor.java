/*
 * Returns the APS ad format of the ApsAd passed as the first argument, and ignores the context.
 */
package com.zaldavik.drama;

import com.amazon.aps.ads.ApsAd;

import java.util.ArrayList;

public final class ApsAdFormatExtractor implements ArgFunction {

	public final AdRequestHandlerImpl owner;

	public ApsAdFormatExtractor(AdRequestHandlerImpl owner) {
		this.owner = owner;
	}

	@Override
	public final Object apply(ArrayList args, ExecutionContext context) {
		ApsAd apsAd = (ApsAd) args.get(0);
		// Throws NullPointerException here if owner is null.
		this.owner.getClass();
		return apsAd.getApsAdFormat();
	}
}
