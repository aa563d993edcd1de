// Stand-in for Unity Ads (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.unity3d.ads.adplayer

sealed class DisplayMessage(val opportunityId: String) {
    /** Whether the player opened the URL it was asked to open for the ad [opportunityId]. */
    class OpenUrlResult(opportunityId: String, val success: Boolean) : DisplayMessage(opportunityId)
}
