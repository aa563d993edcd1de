/*
 * Runnable that carries a bid token request and its callback to one of two static entry points,
 * chosen by mode at construction.
 */
package com.zaldavik.drama;

import com.opera.ads.OperaAds;
import com.opera.ads.bidding.BidTokenCallback;
import com.opera.ads.bidding.BidTokenRequest;

public final class BidTokenTask2 implements Runnable {
    public final int mode;
    public final BidTokenRequest request;
    public final BidTokenCallback callback;

    public BidTokenTask2(BidTokenRequest bidTokenRequest, BidTokenCallback bidTokenCallback, int i) {
        this.mode = i;
        this.request = bidTokenRequest;
        this.callback = bidTokenCallback;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                OperaAds.a(this.request, this.callback);
                return;
            // Every mode other than 0 takes this path, with the same request and callback pair.
            default:
                com.opera.ads.b.m.b(this.request, this.callback);
                return;
        }
    }
}
