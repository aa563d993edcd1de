package com.zaldavik.drama;

/** The ad-quality hooks' owner for BidMachine banners ({@link BannerListenerSetter}). */
public final class BidMachineBannerBridge {
}
