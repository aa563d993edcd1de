// Stand-in for Mintegral SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.mbridge.msdk.foundation.entity;

public class CampaignEx extends com.mbridge.msdk.out.Campaign {
    public java.lang.Object getPlacementId() { return null; }
    public java.lang.Object getCampaignUnitId() { return null; }
    public java.lang.Object getEndScreenUrl() { return null; }
    public java.lang.Object getAdType() { return null; }
    public java.lang.Object getLinkType() { return null; }
    public java.lang.Object getClickURL() { return null; }
    public java.lang.Object getNativeVideoTrackingString() { return null; }
    public java.lang.Object getHtmlUrl() { return null; }
    public java.lang.Object getPkgSource() { return null; }
    public java.lang.Object getBannerHtml() { return null; }
    public java.lang.Object getAdHtml() { return null; }
    public java.lang.Object getCreativeId() { return null; }
    public java.lang.Object getVideoUrlEncode() { return null; }
    public java.lang.Object getAdZip() { return null; }
    public java.lang.Object getBannerUrl() { return null; }
}
