/*
 * Sets a banner view's event listener for ArgFunction callers, taking the view from args index 0
 * and the listener from index 1, and returns null.
 */
package com.zaldavik.drama;

import com.smaato.sdk.banner.widget.BannerView;

import java.util.ArrayList;

public final class SmaatoBannerListenerSetter implements ArgFunction {
    public final AdRequestHandler2 owner;

    public SmaatoBannerListenerSetter(AdRequestHandler2 owner) {
        this.owner = owner;
    }

    @Override
    public Object apply(ArrayList args, ExecutionContext context) {
        BannerView view = (BannerView) args.get(0);
        BannerView.EventListener listener = (BannerView.EventListener) args.get(1);
        view.setEventListener(listener);
        return null;
    }
}
