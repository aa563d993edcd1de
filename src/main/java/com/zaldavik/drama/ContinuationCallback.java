/*
 * Bridges a jowosdk Callback to a coroutine by resuming the waiting continuation with the SDK's
 * Result object as its value.
 */
package com.zaldavik.drama;

import j.drama.play.jowosdk.sdk.Callback;
import j.drama.play.jowosdk.sdk.Result;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class ContinuationCallback implements Callback {
    public final CancellableContinuationImpl continuation;

    public ContinuationCallback(CancellableContinuationImpl cancellableContinuationImpl) {
        this.continuation = cancellableContinuationImpl;
    }

    /** For Kotlin callers, which can't name the implementation class suspendCancellableCoroutine hands out. */
    public ContinuationCallback(CancellableContinuation continuation) {
        // Throws ClassCastException for any other CancellableContinuation implementation.
        this((CancellableContinuationImpl) continuation);
    }

    @Override
    public final void result(Result result) {
        CancellableContinuationImpl continuation = this.continuation;
        // Resumes only while active, so results that arrive after cancellation are dropped. It
        // also avoids the exception that a second resume on an already resumed continuation would
        // throw.
        if (continuation.isActive()) {
            continuation.resumeWith(result);
        }
    }
}
