package com.zaldavik.drama

import com.bytedance.sdk.shortplay.api.ShortPlayFragment
import zalrono.sticrea.bolbonus.counratin.Tracvei
import zalrono.sticrea.bolbonus.counratin.passratio.Deartdgmen

// The player slots that StringDecoder's companion keeps, under the names playerSwitch uses.

internal var detailHolder: StreamState?
    get() = StringDecoder.detailHolder
    set(value) {
        StringDecoder.detailHolder = value
    }

internal var shortPlayFragment: ShortPlayFragment?
    get() = StringDecoder.shortPlayFragment
    set(value) {
        StringDecoder.shortPlayFragment = value
    }

internal var statsTracker: Tracvei?
    get() = StringDecoder.statsTracker
    set(value) {
        StringDecoder.statsTracker = value
    }

internal var preloadSession: DramaPlayerController?
    get() = StringDecoder.preloadSession
    set(value) {
        StringDecoder.preloadSession = value
    }

internal fun releaseFragment() = StringDecoder.releaseFragment()

internal fun releasePreload() = StringDecoder.releasePreload()

internal fun releaseDetailFragment() = StringDecoder.releaseDetailFragment()

// setOnProgressChanged / setStatusListener: PlayerViewSetters.kt

/** The media notification, under the name the player switch starts it by. */
internal typealias PlaybackNotifier = MediaNotificationManager
