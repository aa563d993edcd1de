/*
 * Returns the banner of the adcom Display passed as the first argument, and ignores the context.
 */
package com.zaldavik.drama;

import com.explorestack.protobuf.adcom.Ad.Display;

import java.util.ArrayList;

public final class DisplayBannerExtractor implements ArgFunction {

	public final AdObjectProvider owner;

	public DisplayBannerExtractor(AdObjectProvider owner) {
		this.owner = owner;
	}

	@Override
	public final Object apply(ArrayList args, ExecutionContext context) {
		// args must hold a Display at index 0, or the get or the cast throws.
		Display display = (Display) args.get(0);
		this.owner.getClass();
		return display.getBanner();
	}
}
