// Stand-in for SuperAwesome SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package tv.superawesome.sdk.publisher;

public class SAVideoAd {
    public static java.lang.Object getListener() { return null; }
}
