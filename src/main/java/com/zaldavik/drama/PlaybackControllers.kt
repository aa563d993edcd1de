package com.zaldavik.drama

/** The controller set in place of the default one for the media session's hooks (none unless set). */
private var overrideControllerSlot: DramaShareAdCallbacks? = null

/** A controller that answers the media session's hooks in place of the default one (PlaybackSessionCallback). */
var PlaybackManager.overrideController: DramaShareAdCallbacks?
    get() = overrideControllerSlot
    set(value) {
        overrideControllerSlot = value
    }

/** The player's name for [overrideController] (RemoteFetcher2). */
val PlaybackManager.controller: DramaShareAdCallbacks? get() = overrideController

/** An HTTP client for the player's video cache to fetch with (VideoCache), in place of the platform's HTTP stack. */
class PlayerHttpClient(@JvmField val okHttpClient: okhttp3.OkHttpClient)

private var httpClientSlot: PlayerHttpClient? = null

/** The client the video cache fetches with when one is set; the platform's HTTP stack is used otherwise. */
var PlaybackManager.httpClientHolder: PlayerHttpClient?
    get() = httpClientSlot
    set(value) {
        httpClientSlot = value
    }
