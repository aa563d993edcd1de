package com.zaldavik.drama

import android.view.View
import com.ss.ttvideoengine.TTVideoEngine

/**
 * A point in an episode's playback, carried to the main thread (VideoPlayerController): [kind] 0 the first frame is
 * drawn (cover and loading view go), 1 the episode played to its end (the page hears it), 2 the engine prepares
 * (loading view shows).
 */
class CompletionTask(
    private val controller: VideoPlayerController,
    name: String,
    private val engine: TTVideoEngine,
    private val kind: Int,
) : Task3(name) {
    override fun run() {
        val ui = controller.playerUi
        when (kind) {
            0 -> {
                if (ui != null) {
                    ui.coverView.visibility = View.GONE
                    ui.hideLoading()
                }
            }
            1 -> {
                val item = controller.currentItem ?: return
                controller.fragment?.onVideoPlayCompleted(item.provider, item.videoInfo.sequence)
            }
            else -> ui?.showLoading()
        }
    }
}
