package com.zaldavik.drama

import com.ss.ttvideoengine.Resolution

/** The resolutions an episode's video offers and the one playing. */
class ResolutionInfo(
    @JvmField val resolutions: Array<Resolution>,
    @JvmField val current: Resolution,
) {
    @JvmField
    val resolution: Resolution = current

    @JvmField
    val currentResolution: Resolution = current
}
