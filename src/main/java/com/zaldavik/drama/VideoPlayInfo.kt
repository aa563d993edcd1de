/*
 * Pairs a video's selectable quality options with the one now playing. withResolution keeps the
 * list and replaces only the current choice.
 */
package com.zaldavik.drama

/**
 * 当前视频可用的清晰度和当前选择的清晰度。
 *
 * @property supportedResolutions 当前视频支持的可选清晰度。
 * @property currentResolution 当前正在播放的清晰度。
 */
data class VideoPlayInfo(
    @JvmField val supportedResolutions: List<QualityOption>,
    @JvmField val currentResolution: QualityOption,
) {

    override fun toString(): String {
        // Overrides the data class toString, so the printed name differs from the class name.
        return "HVideoPlayInfo(supportedResolutions=$supportedResolutions, currentResolution=$currentResolution)"
    }

    companion object {
        /**
         * 用新的清晰度生成一份播放信息。
         */
        @JvmStatic
        fun withResolution(info: VideoPlayInfo, resolution: QualityOption): VideoPlayInfo {
            return VideoPlayInfo(info.supportedResolutions, resolution)
        }
    }
}
