// Stand-in for Unity Ads (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.unity3d.ads.core.domain

import android.content.Intent
import com.unity3d.ads.adplayer.AndroidFullscreenWebViewAdPlayer
import com.unity3d.ads.adplayer.DisplayMessage
import com.unity3d.ads.core.data.model.AdObject

/** Builds the intent that opens an ad's URL. */
fun interface IntentCreation {
    operator fun invoke(url: String, packageName: String, action: String, extras: Map<String, Any>): Intent
}

/** Opens an ad's URL; answers whether it was opened. */
interface HandleOpenUrl {
    suspend operator fun invoke(
        adObject: AdObject,
        url: String,
        packageName: String,
        action: String,
        extras: Map<String, Any>,
        useActivityForResult: Boolean,
    ): Boolean
}

/**
 * Asks the full-screen ad player to open [intent] for [adObject]. No player runs here, so the
 * answer comes at once through the player's messages: not opened.
 */
suspend fun invokeOpenUrlResult(adObject: AdObject, intent: Intent, useActivityForResult: Boolean) {
    AndroidFullscreenWebViewAdPlayer.displayMessages.emit(DisplayMessage.OpenUrlResult(adObject.opportunityId, false))
}
