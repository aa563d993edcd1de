// Stand-in for Smaato SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.smaato.sdk.banner.widget;

public class BannerView {
    public void setEventListener(com.smaato.sdk.banner.widget.BannerView.EventListener a0) { }

    public static class EventListener {
    }
}
