/*
 * Runnable that hands the stored MaxFullscreenAdImpl and com.applovin.impl.e3 value to one of two
 * static MaxFullscreenAdImpl methods.
 */
package com.zaldavik.drama;

import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;

public final class FullscreenAdTask implements Runnable {
    public final MaxFullscreenAdImpl fullscreenAd;
    public final com.applovin.impl.e3 callback;
    public final int taskType;

    public FullscreenAdTask(MaxFullscreenAdImpl fullscreenAd, com.applovin.impl.e3 callback, int taskType) {
        this.taskType = taskType;
        this.fullscreenAd = fullscreenAd;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // taskType 0 calls z2Zz2, and every other value, negatives included, calls Z2Z5.
        switch (this.taskType) {
            case 0:
                MaxFullscreenAdImpl.z2Zz2(this.fullscreenAd, this.callback);
                break;
            default:
                MaxFullscreenAdImpl.Z2Z5(this.fullscreenAd, this.callback);
                break;
        }
    }
}
