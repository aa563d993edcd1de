/*
 * Bridges a callback that delivers an ApiResponse into a suspended coroutine by holding its
 * CancellableContinuation and resuming it when invoked. A success with data resumes with that
 * data. A success without data resumes with a NullPointerException. A failure resumes with an
 * EvalException.
 */
package com.zaldavik.drama;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CancellableContinuation;

public final class ContinuationResumer implements Function1 {
    public final CancellableContinuation continuation;

    public ContinuationResumer(CancellableContinuation cancellableContinuationImpl) {
        this.continuation = cancellableContinuationImpl;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object apiResponse) {
        // The cast throws ClassCastException if the callback passes anything other than an
        // ApiResponse.
        ApiResponse apiResponse2 = (ApiResponse) apiResponse;
        boolean success = apiResponse2.isSuccess();
        CancellableContinuation cancellableContinuationImpl = this.continuation;
        if (success) {
            Object data = apiResponse2.data;
            if (data != null) {
                // A Kotlin Result holding a success is just the raw value, so the suspended caller
                // receives data as its return value.
                cancellableContinuationImpl.resumeWith(data);
            } else {
                StringCodec.decode(new byte[0], CipherKeys.key);
                apiResponse2.toString();
                Result.Companion companion2 = Result.Companion;
                // A successful response with null data is treated as a failure, not resumed with
                // null.
                cancellableContinuationImpl.resumeWith((ResultKt.createFailure(new NullPointerException(StringCodec.decode(new byte[0], CipherKeys.key)))));
            }
        } else {
            StringCodec.decode(new byte[0], CipherKeys.key);
            StringCodec.decode(new byte[0], CipherKeys.key);
            Result.Companion companion3 = Result.Companion;
            // The EvalException carries the whole response, so the caller sees it thrown at the
            // suspension point.
            cancellableContinuationImpl.resumeWith((ResultKt.createFailure(new EvalException(apiResponse2))));
        }
        return Unit.INSTANCE;
    }
}
