/*
 * Runnable that passes a stored string result to a bid token collection listener, using one of two
 * static handlers chosen by mode when it runs.
 */
package com.zaldavik.drama;

import com.applovin.sdk.AppLovinBidTokenCollectionListener;

public final class BidTokenTask implements Runnable {

    public final int mode;

    public final String result;

    public final AppLovinBidTokenCollectionListener listener;

    public BidTokenTask(AppLovinBidTokenCollectionListener appLovinBidTokenCollectionListener, String result, int mode) {
        this.mode = mode;
        this.listener = appLovinBidTokenCollectionListener;
        this.result = result;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Mode 0 takes the first branch, and every other value goes to the default branch, not
        // just 1.
        switch (this.mode) {
            case 0:
                com.applovin.impl.v2.z2zz(this.listener, this.result);
                break;
            default:
                com.applovin.impl.v2.z2Zz2(this.listener, this.result);
                break;
        }
    }
}
