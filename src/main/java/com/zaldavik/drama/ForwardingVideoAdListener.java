package com.zaldavik.drama;

import net.pubnative.lite.sdk.vpaid.VideoAdListener;

/**
 * VideoAdListener that keeps another VideoAdListener and hands it out through
 * ValueProvider.getValue. It overrides no listener callbacks.
 */
public final class ForwardingVideoAdListener extends VideoAdListener implements ValueProvider {
    public final VideoAdListener listener;

    public ForwardingVideoAdListener(VideoAdListener listener) {
        this.listener = listener;
    }

    @Override
    public final Object getValue() {
        return this.listener;
    }
}
