/*
 * An abstract Fragment that declares the playback-control methods each concrete player fragment
 * must implement, so callers can drive any of them through this one type.
 */
package com.zaldavik.drama

import androidx.fragment.app.Fragment

abstract class PlayerFragment2 : Fragment() {
    abstract fun startPlay()

    abstract fun startPlayIndex(p0: Int)

    abstract fun pausePlay()

    abstract fun playNext()

    abstract fun playPrevious()

    abstract fun setCurrentPlayTimeSeconds(p0: Int)

    abstract fun requestStopImmersiveMode()

    abstract fun pullAdItems()

    abstract fun setResolution(p0: Resolution2)
}
