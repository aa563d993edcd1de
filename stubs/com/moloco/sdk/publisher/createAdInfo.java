// Stand-in for Moloco SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.moloco.sdk.publisher;

public class createAdInfo {
    /** The ad unit the ad is of. */
    public String adUnitId;

    public createAdInfo() {
    }

    public createAdInfo(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
