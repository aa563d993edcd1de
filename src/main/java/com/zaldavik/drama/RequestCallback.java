/*
 * Turns an async request's outcome into an SDK Callback result. On failure, it resets the stored
 * value and reports code 1002 with "request fail " followed by the exception message. On success,
 * it treats the payload as a String and passes it, with requestCode and mode, to
 * DramaApi.parseDramaList, which reports to the same callback.
 */
package com.zaldavik.drama;

import j.drama.play.jowosdk.sdk.Callback;
import j.drama.play.jowosdk.sdk.Result;

public final class RequestCallback extends AsyncCallback {
    public final Callback callback;
    public final int requestCode;
    public final int mode;

    public RequestCallback(DramaApi dramaApi, Callback callback, int i, int i2) {
        this.callback = callback;
        this.requestCode = i;
        this.mode = i2;
    }

    @Override
    public final void onFailure(Exception exc) {
        ShortPlayUtils.resetStoredValue();
        Result result = new Result<>(1002, Utils2.appendExceptionMessage(exc, new StringBuilder("request fail ")));
        this.callback.result(result);
    }

    @Override
    public final void onSuccess(Object obj) {
        // A success payload that is not a String throws ClassCastException here.
        String str = (String) obj;
        DramaApi.parseDramaList(this.requestCode, this.mode, str, this.callback);
    }
}
