/*
 * Wraps a Google Mobile Ads AdListener. Each of the six overridden ad callbacks first calls
 * reportEvent on the AdHolder with this forwarder, the stored ExecutionContext, a string from
 * StringFog.decrypt and an argument array. The closed, impression, opened and swipe-click events
 * are then passed on to the wrapped listener when it is non-null. getValue exposes that wrapped
 * listener.
 */
package com.zaldavik.drama;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.ironsource.adqualitysdk.sdk.StringFog;

public final class AdEventForwarder extends AdListener implements ValueProvider {

    public final AdHolder provider2;
    public final AdListener callback;
    public final ExecutionContext context;

    public AdEventForwarder(AdHolder provider2,
                            AdListener callback, ExecutionContext context) {
        super();
        this.provider2 = provider2;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onAdClosed() {
        // Reporting comes before forwarding, so the holder sees the event even when callback is
        // null.
        provider2.reportEvent(this, context, StringFog.decrypt("", ""), new Object[0]);
        if (callback != null) {
            callback.onAdClosed();
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Only this callback sends an argument: the LoadAdError is the single element of the
        // array, while the others send an empty array.
        provider2.reportEvent(this, context, StringFog.decrypt("", ""), new Object[]{loadAdError});
        // the wrapped listener is not notified of this event
        if (callback != null) {
        }
    }

    @Override
    public void onAdImpression() {
        provider2.reportEvent(this, context, StringFog.decrypt("", ""), new Object[0]);
        if (callback != null) {
            callback.onAdImpression();
        }
    }

    @Override
    public void onAdLoaded() {
        provider2.reportEvent(this, context, StringFog.decrypt("", ""), new Object[0]);
        // the wrapped listener is not notified of this event
        if (callback != null) {
        }
    }

    @Override
    public void onAdOpened() {
        provider2.reportEvent(this, context, StringFog.decrypt("", ""), new Object[0]);
        if (callback != null) {
            callback.onAdOpened();
        }
    }

    @Override
    public void onAdSwipeGestureClicked() {
        provider2.reportEvent(this, context, StringFog.decrypt("", ""), new Object[0]);
        if (callback != null) {
            callback.onAdSwipeGestureClicked();
        }
    }

    /**
     * Returns the wrapped listener, or null when none was given.
     */
    @Override
    public Object getValue() {
        return callback;
    }
}
