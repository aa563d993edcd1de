/*
 * Serves two roles in one class. As a Function1 it runs a cleanup chosen by caseId, and as a call
 * callback it resumes a suspended coroutine with the call's outcome. In the callback role, payload
 * must be a CancellableContinuationImpl. In the function role, case 0 treats target as a
 * ReferencedObject, and other cases treat target as an activity and payload as a Glide image
 * target.
 */
package com.zaldavik.drama;

import java.io.IOException;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CancellableContinuationImpl;

import zalrono.sticrea.bolbonus.demolisti.urbrgeou.SmelltioActivity;

public final class ResponseCallback implements ResponseCallback2, Function1 {
    public final int caseId;
    public final Object target;
    public final Object payload;

    public ResponseCallback(int caseId, Object target, Object payload) {
        this.caseId = caseId;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.caseId) {
            case 0:
                {
                    // Any Throwable from cancel() is swallowed, so this cleanup always returns
                    // Unit.
                    try {
                        ((ReferencedObject) this.target).cancel();
                    } catch (Throwable throwable) {}
                    return Unit.INSTANCE;
                }
            default:
                {
                    SmelltioActivity activity = (SmelltioActivity) this.target;
                    // Clears the Glide request for the image target in the activity's scope.
                    com.bumptech.glide.Glide.with(activity).clear((ImageTargetCallback) this.payload);
                    return Unit.INSTANCE;
                }
        }
    }

    @Override
    public void onFailure(Call3 call3, IOException iOException) {
        // A failure on a call that reports isCanceled() is dropped, so the continuation is not
        // resumed with that IOException.
        if (!call3.isCanceled()) {
            // createFailure wraps the exception as a Kotlin Result failure, so resumeWith makes
            // the suspended caller throw it.
            Object failure = ResultKt.createFailure(iOException);
            ((CancellableContinuationImpl) this.payload).resumeWith(failure);
        }
    }

    /**
     * The response is passed to resumeWith as the success value, with no check for cancellation.
     */
    @Override
    public void onResponse(Call3 call3, BridgeResponse bridgeResponse) {
        ((CancellableContinuationImpl) this.payload).resumeWith(bridgeResponse);
    }
}
