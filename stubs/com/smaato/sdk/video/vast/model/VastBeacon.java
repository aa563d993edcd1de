// Stand-in for Smaato SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.smaato.sdk.video.vast.model;

public class VastBeacon {
    public java.lang.Object uri;
}
