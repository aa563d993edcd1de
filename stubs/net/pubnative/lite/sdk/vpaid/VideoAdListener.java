// Stand-in for Verve HyBid SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package net.pubnative.lite.sdk.vpaid;

public class VideoAdListener {
}
