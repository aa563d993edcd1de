package com.zaldavik.drama

import android.view.View
import androidx.media3.ui.PlayerControlView
import com.google.android.exoplayer2.ui.StyledPlayerControlView

/*
 * The kinds of ClickRouter whose bodies copy the player UIs' private code (Media3's PlayerControlView
 * fullscreen button, 5; ExoPlayer's StyledPlayerControlView, 11), which no public API reaches; only
 * those libraries' own views use them. Kept here unchanged and excluded from the build.
 */
fun ClickRouter.onClickLibraryInternal(view: View) {
        when (kind) {
            5 -> {
                val controlView = target as PlayerControlView
                controlView.updateIsFullscreen(!controlView.zz2)
            }
            11 -> StyledPlayerControlView.z2zz(target as StyledPlayerControlView)
        }
}
