package com.zaldavik.drama

import androidx.lifecycle.Lifecycle

// Pauses playback when the fragment drops to STARTED and resumes the player once the view is RESUMED again
internal fun resumeOnLifecycle(owner: DramaPlayerFragment3): suspend (Lifecycle.State) -> Unit = { state ->
    when (state) {
        Lifecycle.State.STARTED -> owner.pausePlay()
        Lifecycle.State.RESUMED -> if (owner.viewLifecycleOwner.lifecycle.currentState ==
            Lifecycle.State.RESUMED
        ) owner.playerFragment?.player?.onResume()
        else -> {}
    }
}
