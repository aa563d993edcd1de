/*
 * Pairs a SCAR interstitial handler with its AdLoaderAdapter, and builds one show listener and one
 * close listener, each given this object and 0.
 */
package com.zaldavik.drama;

import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

public final class ScarInterstitialCallback extends AdWrapper {
    public final AdLoaderAdapter adInfo;
    public final ScarInterstitialAdHandler handler;
    /**
     * Field initializers run before the constructor body, so these listeners are created while
     * handler and adInfo are still null.
     */
    public final InterstitialLoadCallback showListener = new InterstitialLoadCallback(this, 0);
    public final InterstitialCloseListener closeListener = new InterstitialCloseListener(this, 0);

    public ScarInterstitialCallback(ScarInterstitialAdHandler scarInterstitialAdHandler, AdLoaderAdapter adLoaderAdapter) {
        this.handler = scarInterstitialAdHandler;
        this.adInfo = adLoaderAdapter;
    }
}
