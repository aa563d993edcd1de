// Stand-in for Moloco SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.moloco.sdk.internal.publisher;

import com.moloco.sdk.publisher.createAdInfo;

/** A rewarded ad's show listener. */
public class z2Zz2 {
    public void onRewardedVideoCompleted(createAdInfo ad) {
    }
}
