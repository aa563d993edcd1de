/*
 * Runs one of two purchase-verification steps on the handler, chosen by kind. Kind 0 calls
 * sendNextPurchaseVerificationPackageI. Any other kind clears the retry delay and then sends the
 * next package.
 */
package com.zaldavik.drama;

import com.adjust.sdk.PurchaseVerificationHandler;

public final class PurchaseVerificationRunnable implements Runnable {
    public final int kind;
    public final PurchaseVerificationHandler handler;

    public PurchaseVerificationRunnable(PurchaseVerificationHandler handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override public final void run() {
        switch (kind) {
            case 0: {
                handler.sendNextPurchaseVerificationPackageI();
                break;
            }
            default: {
                PurchaseVerificationHandler h = handler;
                // The delay is zeroed before the send, so the send reads the cleared value.
                h.lastPackageRetryInMilli = 0L;
                h.sendNextPurchaseVerificationPackage();
                break;
            }
        }
    }
}
