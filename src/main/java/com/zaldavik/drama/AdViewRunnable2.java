/*
 * Runnable that forwards an ad-view callback, carrying an added flag, a listener and an ad, to one
 * of two static methods in com.applovin.impl.v2, chosen by the variant given at construction.
 */
package com.zaldavik.drama;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;

public final class AdViewRunnable2 implements Runnable {
    public final int variant;
    public final boolean added;
    public final MaxAdViewAdListener listener;
    public final MaxAd ad;

    public AdViewRunnable2(boolean added, MaxAdViewAdListener listener, MaxAd ad, int variant) {
        this.variant = variant;
        this.added = added;
        this.listener = listener;
        this.ad = ad;
    }

    @Override
    public final void run() {
        // Variant 0 goes to z2zz2; any other value, negative ones included, goes to z2z2z.
        switch (this.variant) {
            case 0:
                com.applovin.impl.v2.z2zz2(this.added, this.listener, this.ad);
                break;
            default:
                com.applovin.impl.v2.z2z2z(this.added, this.listener, this.ad);
                break;
        }
    }
}
