/*
 * Adapts an async request to a jowosdk Callback. A successful response is parsed into a drama list
 * and passed on. A failure clears a stored value and reports a Result with code 1002.
 */
package com.zaldavik.drama;

import j.drama.play.jowosdk.sdk.Callback;
import j.drama.play.jowosdk.sdk.Result;

public final class RequestCallback2 extends AsyncCallback {
    public final Callback callback;

    public RequestCallback2(DramaApi enumerated, Callback mutableLiveData) {
        super();
        this.callback = mutableLiveData;
    }

    @Override
    public void onSuccess(Object resultObj) {
        // The success result must be a String; any other type makes this cast throw
        // ClassCastException.
        DramaApi.parseDramaList(0, 0, (String) resultObj, this.callback);
    }

    @Override
    public void onFailure(Exception exception2) {
        DramaJsonHelper.resetStoredValue();
        // The message starts with "request fail ", and Utils2 then appends the exception's
        // message.
        Result errorResult = new Result<>(1002, Utils2.appendExceptionMessage(exception2, new StringBuilder("request fail ")));
        this.callback.result(errorResult);
    }
}
