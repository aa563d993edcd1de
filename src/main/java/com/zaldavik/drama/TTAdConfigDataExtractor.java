/*
 * Returns the data of the TTAdConfig passed as the first argument, and ignores the context.
 */
package com.zaldavik.drama;

import com.bytedance.sdk.openadsdk.TTAdConfig;

import java.util.ArrayList;

public final class TTAdConfigDataExtractor implements ArgFunction {

	public final AdConfigHolder owner;

	public TTAdConfigDataExtractor(AdConfigHolder owner) {
		this.owner = owner;
	}

	@Override
	public final Object apply(ArrayList args, ExecutionContext context) {
		// args must hold a TTAdConfig at index 0, or the get or the cast throws.
		TTAdConfig adConfig = (TTAdConfig) args.get(0);
		this.owner.getClass();
		return adConfig.getData();
	}
}
