/*
 * Glide target that always asks for the original image size and keeps only the Request that Glide
 * assigns to it. Its lifecycle and clear callbacks do nothing. Subclasses supply onResourceReady
 * and onLoadFailed and may override onLoadStarted, the one non-final callback.
 */
package com.zaldavik.drama;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;

public abstract class SizedTarget implements Target<Object> {
	public Request request;
	public final int width;
	public final int height;

	// Integer.MIN_VALUE stands for the original size
	public SizedTarget() {
		// The check runs on the fixed original-size pair, so it throws IllegalArgumentException
		// only if HashCodeUtils.isValidSize rejects that pair.
		if (!HashCodeUtils.isValidSize(Integer.MIN_VALUE, Integer.MIN_VALUE)) {
			throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL,"
					+ " but given width: " + Integer.MIN_VALUE + " and height: " + Integer.MIN_VALUE);
		}

		this.width = Integer.MIN_VALUE;
		this.height = Integer.MIN_VALUE;
	}

	@Override
	public final void getSize(SizeReadyCallback cb) {
		// Reports the size at once, so Glide starts the load without waiting for layout; since no
		// callback is kept, removeCallback has nothing to remove.
		cb.onSizeReady(width, height);
	}

	@Override
	public final void setRequest(Request request) {
		this.request = request;
	}

	@Override
	public final void removeCallback(SizeReadyCallback cb) {

	}

	@Override
	public void onLoadStarted(Drawable placeholder) {

	}

	@Override
	public final void onLoadCleared(Drawable placeholder) {

	}

	@Override
	public final void onStart() {

	}

	@Override
	public final void onStop() {

	}

	@Override
	public final void onDestroy() {

	}

	@Override
	public final Request getRequest() {
		return request;
	}
}
