/*
 * Sets a banner view's listener for ArgFunction callers: args holds the view at index 0 and the
 * listener at index 1, and apply links them and returns null.
 */
package com.zaldavik.drama;

import io.bidmachine.banner.BannerListener;
import io.bidmachine.banner.BannerView;

import java.util.ArrayList;

public final class BannerListenerSetter implements ArgFunction {
    public final BidMachineBannerBridge owner;

    public BannerListenerSetter(BidMachineBannerBridge owner) {
        this.owner = owner;
    }

    @Override
    public Object apply(ArrayList args, ExecutionContext context) {
        BannerView view = (BannerView) args.get(0);
        BannerListener listener = (BannerListener) args.get(1);
        view.setListener(listener);
        return null;
    }
}
