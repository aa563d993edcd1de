/*
 * Wraps a Call2 so that results pass through a ResultFlowAdapter. enqueue wraps the caller's
 * callback in a ResultCallbackAdapter. cancel, isCanceled and request go straight to the inner
 * call.
 */
package com.zaldavik.drama;

public final class DelegatingCall implements Call2 {

    public final Call2 mCall;
    public final ResultFlowAdapter mResultInterceptor;

    public DelegatingCall(Call2 call, ResultFlowAdapter resultInterceptor) {
        mCall = call;
        mResultInterceptor = resultInterceptor;
    }

    @Override
    public void cancel() {
        mCall.cancel();
    }

    @Override
    public boolean isCanceled() {
        return mCall.isCanceled();
    }

    @Override
    public Request request() {
        return mCall.request();
    }

    @Override
    public void enqueue(Callback4 callback) {
        ResultCallbackAdapter wrapper = new ResultCallbackAdapter(mResultInterceptor, callback);
        mCall.enqueue(wrapper);
    }

    @Override
    public Call2 clone() {
        Call2 call = mCall.clone();
        ResultFlowAdapter interceptor = mResultInterceptor;
        interceptor.getClass();
        // The clone gets a fresh inner call but shares the same interceptor, so the copy keeps the
        // same result handling.
        return new DelegatingCall(call, interceptor);
    }
}
