package com.zaldavik.drama

import androidx.fragment.app.Fragment

/** Base of the player detail fragments hosted by the player activities. */
abstract class DetailFragment : Fragment() {
    abstract fun startPlay()

    abstract fun pausePlay()

    abstract fun requestStopImmersiveMode()

    /** Plays on in [resolution] (the player's listener picks it from the video's supported ones). */
    abstract fun setResolution(resolution: Resolution2)
}
