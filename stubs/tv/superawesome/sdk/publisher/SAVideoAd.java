// Stand-in for SuperAwesome SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it; loads report no fill.
package tv.superawesome.sdk.publisher;

public class SAVideoAd {
    public java.lang.Object getListener() { return null; }
}
