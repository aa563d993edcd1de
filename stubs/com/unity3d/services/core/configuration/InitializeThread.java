// Stand-in for Unity Ads (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.unity3d.services.core.configuration;

public class InitializeThread {
    public static java.lang.Object InitializeStateConfig;
    public static java.lang.Object InitializeStateDownloadWebView;
    public static java.lang.Object InitializeStateLoadWeb;
}
