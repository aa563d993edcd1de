// Stand-in for Mintegral legacy SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.mintegral.msdk.base.entity;

public class CampaignEx {
    public java.lang.Object getAdvId() { return null; }
    public java.lang.Object getLinkType() { return null; }
    public java.lang.Object getNativeVideoTrackingString() { return null; }
}
