/*
 * ArgFunction that takes a VideoAd and a VideoAdListener from list positions 0 and 1, attaches the
 * listener to the ad and returns null.
 */
package com.zaldavik.drama;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.VideoAd;
import net.pubnative.lite.sdk.vpaid.VideoAdListener;

public final class VideoAdListenerSetter implements ArgFunction {

    public final AdDataHolder listenerFactory;

    public VideoAdListenerSetter(AdDataHolder listener) {
        this.listenerFactory = listener;
    }

    @Override
    public final Object apply(ArrayList list, ExecutionContext executionContext) {
        VideoAd ad = (VideoAd) list.get(0);
        VideoAdListener listener = (VideoAdListener) list.get(1);
        // listenerFactory plays no part beyond this null check.
        listenerFactory.getClass();
        ad.setAdListener(listener);
        return null;
    }
}
