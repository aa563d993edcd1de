/*
 * Callback for a drama list request. A failure resets a stored value and delivers code 1002 with
 * "request fail " followed by the exception text. A success hands the JSON, type and page to
 * DramaApi.parseDramaList, which reports to the same callback. The api argument is not kept.
 */
package com.zaldavik.drama;

import j.drama.play.jowosdk.sdk.Callback;
import j.drama.play.jowosdk.sdk.Result;

public final class ResultCallback extends AsyncCallback {
    public final Callback callback;
    public final int type;
    public final int page;


    public ResultCallback(DramaApi api, Callback callback, int type, int index) {
        this.callback = callback;
        this.type = type;
        this.page = index;
    }

    @Override
    public final void onFailure(Exception e) {
        // The stored value is reset before the failure is reported, so the callback already sees
        // it cleared.
        DramaJsonHelper.resetStoredValue();
        Result result = new Result<>(1002, Utils2.appendExceptionMessage(e, new StringBuilder("request fail ")));
        callback.result(result);
    }

    @Override
    public final void onSuccess(Object o) {
        // A successful payload must be a String, otherwise ClassCastException is thrown before
        // parsing.
        String json = (String) o;
        DramaApi.parseDramaList(this.type, this.page, json, this.callback);
    }
}
