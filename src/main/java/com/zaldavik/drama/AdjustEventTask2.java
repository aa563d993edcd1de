/*
 * Runnable that stores an ActivityHandler, an AdjustEvent and a purchase-verification listener
 * and, when run, hands all three to one of two static ActivityHandler methods chosen by kind.
 */
package com.zaldavik.drama;

import com.adjust.sdk.ActivityHandler;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.OnPurchaseVerificationFinishedListener;

public final class AdjustEventTask2 implements Runnable {
    public final int kind;
    public final ActivityHandler handler;
    public final AdjustEvent event;
    public final OnPurchaseVerificationFinishedListener listener;

    /**
     * The int comes last in the signature but picks the branch. The other three arguments are
     * stored exactly as given, null included.
     */
    public AdjustEventTask2(ActivityHandler activityHandler, AdjustEvent adjustEvent, OnPurchaseVerificationFinishedListener onPurchaseVerificationFinishedListener, int i) {
        this.kind = i;
        this.handler = activityHandler;
        this.event = adjustEvent;
        this.listener = onPurchaseVerificationFinishedListener;
    }

    @Override
    public final void run() {
        // Only kind 0 reaches ZZz2z. Any other value, negative or large, goes to z2Z5Z.
        switch (this.kind) {
            case 0:
                ActivityHandler.ZZz2z(this.handler, this.event, this.listener);
                return;
            default:
                ActivityHandler.z2Z5Z(this.handler, this.event, this.listener);
                return;
        }
    }
}
