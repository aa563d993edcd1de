/*
 * ArgFunction that attaches a listener to a BidMachine interstitial ad, taking the ad and the
 * listener from the first two list elements.
 */
package com.zaldavik.drama;

import io.bidmachine.interstitial.InterstitialAd;
import io.bidmachine.interstitial.InterstitialListener;

import java.util.ArrayList;

public final class InterstitialListenerSetter implements ArgFunction {
    public final AdObjectProvider host;

    public InterstitialListenerSetter(AdObjectProvider adObjectProvider) {
        this.host = adObjectProvider;
    }

    @Override
    public final Object apply(ArrayList arrayList, ExecutionContext executionContext) {
        InterstitialAd interstitialAd = (InterstitialAd) arrayList.get(0);
        InterstitialListener interstitialListener = (InterstitialListener) arrayList.get(1);
        // Returns null because the call only changes the ad's listener; a list with fewer than two
        // elements throws IndexOutOfBoundsException.
        interstitialAd.setListener(interstitialListener);
        return null;
    }
}
