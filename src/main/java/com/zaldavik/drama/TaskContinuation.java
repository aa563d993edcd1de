/*
 * Resumes a suspended coroutine from callback-style results: a Google Play services Task
 * completion, or a Call2 response or failure through Callback4. A successful result resumes the
 * continuation with its value. Every failure path resumes it with a Result failure, so the
 * suspended caller sees the exception thrown. One instance wraps one continuation, so it is meant
 * to receive a single completion.
 */
package com.zaldavik.drama;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.Result;
import kotlin.ResultKt;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CancelledContinuation;

public final class TaskContinuation implements OnCompleteListener, Callback4 {
    public final CancellableContinuationImpl continuation;

    public TaskContinuation(CancellableContinuationImpl cancellableContinuationImpl) {
        this.continuation = cancellableContinuationImpl;
    }

    @Override // com.zaldavik.drama.Callback4
    public void onFailure(Call2 call, Throwable th) {
        Result.Companion companion = Result.Companion;
        // Transport failures from Call2 are passed straight through as the failure.
        Object failure = ResultKt.createFailure(th);
        CancellableContinuationImpl cancellableContinuationImpl = this.continuation;
        cancellableContinuationImpl.resumeWith(failure);
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        CancellableContinuationImpl cancellableContinuationImpl = this.continuation;
        cancellableContinuationImpl.getClass();
        // Nothing to resume once the continuation has been cancelled
        if (!(cancellableContinuationImpl.getState$kotlinx_coroutines_core() instanceof CancelledContinuation)) {
            // Only a task that succeeded is allowed to supply a value; all other outcomes fall
            // through to the exception branch below.
            if (task.isSuccessful()) {
                Object result = task.getResult();
                // A successful task with a null result is still treated as a failure, using an
                // IllegalStateException with a decoded message.
                if (result == null) {
                    Result.Companion companion = Result.Companion;
                    cancellableContinuationImpl.resumeWith(ResultKt.createFailure(new IllegalStateException(StringDecoder.xorDecode(new byte[0], DecryptKeys.decryptKey))));
                    return;
                }
                cancellableContinuationImpl.resumeWith(result);
                return;
            }
            Exception exception = task.getException();
            // A failed task may report no exception; a new IllegalStateException is used then, so
            // the caller always gets a Throwable.
            if (exception == null) {
                exception = new IllegalStateException(StringDecoder.xorDecode(new byte[0], DecryptKeys.decryptKey));
            }
            Result.Companion companion2 = Result.Companion;
            cancellableContinuationImpl.resumeWith(ResultKt.createFailure(exception));
        }
    }

    @Override // com.zaldavik.drama.Callback4
    public void onResponse(Call2 call, ApiResponse apiResponse) {
        // Success is judged by the raw response alone, and the body is passed on even if it is
        // null.
        boolean z2Z5z = apiResponse.raw.isSuccessful();
        CancellableContinuationImpl cancellableContinuationImpl = this.continuation;
        if (z2Z5z) {
            Result.Companion companion = Result.Companion;
            cancellableContinuationImpl.resumeWith(apiResponse.body);
        } else {
            Result.Companion companion2 = Result.Companion;
            // Non-success responses become an EvalException built from the whole ApiResponse.
            cancellableContinuationImpl.resumeWith(ResultKt.createFailure(new EvalException(apiResponse)));
        }
    }
}
