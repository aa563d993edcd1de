package com.zaldavik.drama

/**
 * An event of the premium player, carried to the main thread: [kind] 2 a subtitle line arrived ([owner] the
 * SubtitleInfoCallback, [payload] the text, shown in its text view); for the others [owner] is the
 * VideoPlayerController: 3 the qualities of the episode are known ([payload] a ResolutionInfo; the page hears
 * them), 4 playback failed ([payload] the engine's error, shown and reported), 5 the engine is prepared
 * ([payload] the engine; noted once).
 */
class EventTask(
    private val owner: Any,
    name: String,
    private val kind: Int,
    private val payload: Any?,
) : Task3(name) {
    override fun run() {
        if (kind == 2) {
            (owner as SubtitleInfoCallback).textView.text = payload as String?
            return
        }
        val controller = owner as VideoPlayerController
        when (kind) {
            3 -> {
                val item = controller.currentItem ?: return
                controller.fragment?.onVideoInfoFetched(item.provider, item.videoInfo.sequence, payload as ResolutionInfo)
            }
            4 -> controller.reportError(payload as com.ss.ttvideoengine.utils.Error)
            else -> controller.preparedNotified = true
        }
    }
}
