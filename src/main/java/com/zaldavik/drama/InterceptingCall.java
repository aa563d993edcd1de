/*
 * Call2 decorator that forwards cancel, isCanceled and request directly to the wrapped call and
 * places the Interceptor2 between it and the caller's callback. enqueue wraps the callback in a
 * CallbackDispatcher2, and clone wraps a clone of the delegate with the same interceptor, so
 * clones keep intercepting.
 */
package com.zaldavik.drama;

public final class InterceptingCall implements Call2 {
    public final Call2 delegate;

    public final Interceptor2 interceptor;

    public InterceptingCall(Call2 call2, Interceptor2 interceptor2) {
        this.delegate = call2;
        this.interceptor = interceptor2;
    }

    @Override // com.zaldavik.drama.Call2
    public final void cancel() {
        this.delegate.cancel();
    }

    @Override // com.zaldavik.drama.Call2
    public final Call2 clone() {
        // The delegate's own clone supplies the fresh call; the interceptor instance is shared
        // with the copy, not duplicated.
        Call2 call2 = this.delegate;
        Call2 call2Clone = call2.clone();
        this.interceptor.getClass();
        return new InterceptingCall(call2Clone, this.interceptor);
    }

    @Override // com.zaldavik.drama.Call2
    public final void enqueue(Callback4 callback4) {
        // The delegate gets the wrapper instead of the caller's callback, so results pass through
        // CallbackDispatcher2 first.
        Callback4 callbackDispatcher2 = new CallbackDispatcher2(this.interceptor, callback4);
        this.delegate.enqueue(callbackDispatcher2);
    }

    @Override // com.zaldavik.drama.Call2
    public final boolean isCanceled() {
        return this.delegate.isCanceled();
    }

    @Override // com.zaldavik.drama.Call2
    public final Request request() {
        return this.delegate.request();
    }
}
