/*
 * Completes a drama list request. On success, the response string goes, with the stored type and
 * action and the callback, to DramaApi.parseDramaList. On failure, a stored value is reset and the
 * callback receives a Result with code 1002.
 */
package com.zaldavik.drama;

import j.drama.play.jowosdk.sdk.Callback;
import j.drama.play.jowosdk.sdk.Result;

public final class WebRequestCallback
		extends AsyncCallback {

	public final Callback callback;

	public final int type;

	public final int action;

	public WebRequestCallback(
			DramaApi api,
			Callback callback,
			int type,
			int action) {
		this.callback = callback;
		this.type = type;
		this.action = action;
	}

	@Override
	public final void onSuccess(
			Object obj) {
		// The success value must be a String, or the cast throws ClassCastException.
		String str = (String) obj;
		DramaApi.parseDramaList(
				this.type,
				this.action,
				str, this.callback);
	}

	@Override
	public final void onFailure(
			Exception exc) {
		DramaJsonHelper.resetStoredValue();
		// The message is built by Utils2.appendExceptionMessage from the exception and a builder
		// that already holds "request fail ".
		this.callback.result(
				new Result(
						1002,
						Utils2.appendExceptionMessage(
								exc, new StringBuilder(
										"request fail "))));
	}
}
