package com.zaldavik.drama

import android.view.View
import java.util.Objects
import zalrono.sticrea.bolbonus.demolisti.possenou.Scaleones

/*
 * Kinds of ClickRouter that nothing in the app builds: 0 (player D's picture click: VideoPlayerView
 * sets its own play/pause click and its options have no click interceptor) and 8 (Scaleones' close
 * click: the view sets its own, and `c` names a member it lacks). Kept here unchanged, excluded.
 */
fun ClickRouter.onClickUnreached(view: View) {
        when (kind) {
            0 -> {
                val overlay = target as VideoPlayerView
                if (overlay.config.clickInterceptor?.onInterceptClick() != true) {
                    overlay.visibilityChecker.requestExitImmersiveMode()
                    overlay.playerHolder?.let { h ->
                        if (h.player.isPlaying) h.handleCommand(PauseCommand) else h.handleCommand(DefaultWebState.INSTANCE)
                    }
                }
            }
            8 -> {
                StringDecoder.decode(byteArrayOf(), ByteKeys.key)
                StringDecoder.decode(byteArrayOf(), ByteKeys.key)
                val sheet = target as Scaleones
                Objects.toString(sheet.completionCallback)
                sheet.completionCallback?.invoke()
                sheet.c.invoke()
            }
        }
}
