// Stand-in for Amazon APS SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.amazon.device.ads;

public class DTBFetchManager {
}
