// Stand-in for Mintegral SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.mbridge.msdk.config.dynamic.baseview.cusview;

public class MoreOfferContainerView {
    public static java.lang.Object z2z5Z(java.lang.Object a0, java.lang.Object a1) { return null; }
    public static java.lang.Object z2Z5z(java.lang.Object a0) { return null; }
}
