package com.zaldavik.drama;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

/** One ad of an adapter: its ad type, action, token, the bindings of its open and play steps and its data. */
public final class AdItem {
    public ISAdQualityAdType adType = ISAdQualityAdType.UNKNOWN;
    public String adId;
    public String adToken;
    public String openBindingId;
    public String playBindingId;
    public Object adData;
}
