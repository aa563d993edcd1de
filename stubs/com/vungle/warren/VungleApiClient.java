// Stand-in for Vungle/Liftoff SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.vungle.warren;

/** The older (6.x) SDK's API client; the ad quality monitor only looks its class up. */
public class VungleApiClient {
}
