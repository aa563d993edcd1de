/*
 * Ignores its arguments and context and returns the listener that SAVideoAd holds statically.
 */
package com.zaldavik.drama;

import java.util.ArrayList;

import tv.superawesome.sdk.publisher.SAVideoAd;

public final class VideoAdListenerGetter implements ArgFunction {

	public final AdRequestHandler2 owner;

	public VideoAdListenerGetter(AdRequestHandler2 owner) {
		this.owner = owner;
	}

	@Override
	public final Object apply(ArrayList args, ExecutionContext context) {
		// Throws NullPointerException here if owner is null.
		this.owner.getClass();
		return SAVideoAd.getListener();
	}
}
