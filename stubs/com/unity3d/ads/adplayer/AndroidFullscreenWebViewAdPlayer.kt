// Stand-in for Unity Ads (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.unity3d.ads.adplayer

import kotlinx.coroutines.flow.MutableSharedFlow

class AndroidFullscreenWebViewAdPlayer {
    companion object {
        /** What the full-screen ad player tells its hosts. */
        val displayMessages = MutableSharedFlow<DisplayMessage>(extraBufferCapacity = 16)
    }
}
