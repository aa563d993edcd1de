/*
 * Argument function that takes the ImpressionData passed as the first argument and returns its
 * demand source. The stored source and the execution context are not read.
 */
package com.zaldavik.drama;

import com.fyber.fairbid.ads.ImpressionData;

import java.util.ArrayList;

public final class DemandSourceGetter implements ArgFunction {
	public final ImpressionSource source;

	public DemandSourceGetter(ImpressionSource source) {
		this.source = source;
	}

	@Override
	public final Object apply(ArrayList args, ExecutionContext ctx) {
		ImpressionData data = (ImpressionData)args.get(0);
		return data.getDemandSource();
	}
}
