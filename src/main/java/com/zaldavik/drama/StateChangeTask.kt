package com.zaldavik.drama

import android.view.View
import com.ss.ttvideoengine.TTVideoEngine

/**
 * A state change of the premium player, carried to the main thread (VideoPlayerController). [kind] 0: the engine's
 * load state ([value]: stalled shows the loading view, playable hides it); 1: the playback state ([value]: the play
 * button shows while paused, and the page hears the state); 2: the position in seconds ([value]) for the view
 * holder's progress bar ([target] is then the ShortPlayViewHolder).
 */
class StateChangeTask(
    private val target: Any,
    name: String,
    private val value: Any?,
    private val kind: Int,
) : Task3(name) {

    /** The load state ([loadState]) of [engine] as it changed. */
    constructor(controller: VideoPlayerController, name: String, engine: TTVideoEngine, loadState: Int) :
        this(controller, name, loadState, 0)

    override fun run() {
        when (kind) {
            0 -> {
                val ui = (target as VideoPlayerController).playerUi ?: return
                when (value as Int) {
                    LOAD_STATE_STALLED -> ui.showLoading()
                    LOAD_STATE_PLAYABLE -> ui.hideLoading()
                }
            }
            1 -> {
                val controller = target as VideoPlayerController
                val state = value as Int
                val ui = controller.playerUi
                if (ui != null) {
                    ui.playButton.visibility = if (state == PLAYBACK_STATE_PAUSED) View.VISIBLE else View.GONE
                }
                val item = controller.currentItem ?: return
                controller.fragment?.onVideoPlayStateChanged(item.provider, item.videoInfo.sequence, state)
            }
            else -> (target as ShortPlayViewHolder).progressBar.setProgressSeconds(value as Int)
        }
    }

    private companion object {
        const val LOAD_STATE_PLAYABLE = 1
        const val LOAD_STATE_STALLED = 2
        const val PLAYBACK_STATE_PAUSED = 2
    }
}
