/*
 * Turns the Audience Network SDK's start-up result into a resumed coroutine. On success it sets
 * AdPreloader.initialized and completes the shared AdPreloader.ready deferred so anything awaiting
 * it can go on; on failure it leaves both as they are. On either path the waiting continuation is
 * then resumed with Unit, so the suspended caller always continues.
 */
package com.zaldavik.drama;

import com.facebook.ads.AudienceNetworkAds;

import kotlin.Result;
import kotlin.Unit;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.JobSupport;

public final class AudienceNetworkInitListener implements AudienceNetworkAds.InitListener {
    /**
     * Continuation of the coroutine suspended until start-up reports back; resumed once at the end
     * of each onInitialized call.
     */
    public final CancellableContinuation resultContinuation;

    public AudienceNetworkInitListener(CancellableContinuation resultContinuation) {
        this.resultContinuation = resultContinuation;
    }

    @Override
    public final void onInitialized(AudienceNetworkAds.InitResult initResult) {
        if (initResult.isSuccess()) {
            AdPreloader adLoader2 = AdPreloader.INSTANCE;
            AdPreloader.initialized = true;
            CompletableDeferred deferred = AdPreloader.ready;


            // Only the first successful result completes the shared deferred; a later one finds it
            // completed and skips the call.
            if (!((JobSupport) deferred).isCompleted()) {
                deferred.complete(Unit.INSTANCE);
            }
            ErrorReporter2 errorReporter = ErrorReporter2.INSTANCE;
            StringDecoder.xorDecode(new byte[]{}, ByteConstantsG.key);
            errorReporter.getClass();
        } else {
            ErrorReporter2 errorReporter = ErrorReporter2.INSTANCE;
            StringDecoder.xorDecode(new byte[]{}, ByteConstantsG.key);
            initResult.getMessage();
            errorReporter.getClass();
        }

        CancellableContinuation cancellableContinuationImpl = this.resultContinuation;
        Result.Companion companion = Result.Companion;
        // Resumed with Unit on both branches, so the resumed value says nothing about success;
        // callers tell the two cases apart by AdPreloader.initialized.
        cancellableContinuationImpl.resumeWith(Unit.INSTANCE);
    }
}
