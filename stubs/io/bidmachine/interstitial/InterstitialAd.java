// Stand-in for BidMachine SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package io.bidmachine.interstitial;

public class InterstitialAd {
    public void setListener(io.bidmachine.interstitial.InterstitialListener a0) { }
}
