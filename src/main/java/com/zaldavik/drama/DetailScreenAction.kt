package com.zaldavik.drama

/**
 * The retry of the feed's short-play host page after a failed play (PlayerOverlayListener.onPlayFailed, behind the
 * error layout it shows): starts the episode again. Kind 1 is the only one built.
 */
class DetailScreenAction(private val host: ShortPlayHostFragment, @Suppress("UNUSED_PARAMETER") kind: Int) : () -> Unit {
    override fun invoke() {
        host.resumePlay()
    }
}
