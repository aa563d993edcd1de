/*
 * Zero-argument function that, when invoked, resumes a suspended coroutine with an SspFailure
 * built from the stored VideoInfo's url and an SspAdErrors with code -1. kind is stored and
 * switched on, but the branches for 0, 1 and every other value build the same failure, so the tag
 * does not change the outcome. It returns Unit.
 */
package com.zaldavik.drama;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CancellableContinuation;

/**
 * Resume task. Resumes the caller continuation with an error result;
 * every tag builds the same result.
 */
public final class ResumeTask implements Function0 {

    public final int kind;
    public final CancellableContinuation continuation;
    public final VideoInfo response;

    public ResumeTask(CancellableContinuation cancellableContinuationImpl, VideoInfo adSourceResponse, int i) {
        this.kind = i;
        this.continuation = cancellableContinuationImpl;
        this.response = adSourceResponse;
    }

    @Override
    public final Object invoke() {
        CancellableContinuation cont = this.continuation;
        VideoInfo resp = this.response;
        switch (this.kind) {
            case 0: {
                Result.Companion companion = Result.Companion;
                // The SspFailure object itself is passed as the result value rather than a
                // Result.failure, so the suspended code receives it as a normal return value. A
                // continuation can be resumed only once, so invoking this task a second time is
                // rejected.
                cont.resumeWith(new SspFailure(resp.url, new SspAdErrors(-1, StringDecoder.xorDecode(new byte[]{}, ByteConstantsG.data))));
                break;
            }
            case 1: {
                Result.Companion companion2 = Result.Companion;
                cont.resumeWith(new SspFailure(resp.url, new SspAdErrors(-1, StringDecoder.xorDecode(new byte[]{}, ByteConstantsG.data))));
                break;
            }
            default: {
                Result.Companion companion3 = Result.Companion;
                cont.resumeWith(new SspFailure(resp.url, new SspAdErrors(-1, StringDecoder.xorDecode(new byte[]{}, ByteConstantsG.data))));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
