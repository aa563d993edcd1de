/*
 * Ties playback to a lifecycle: on resume the holder's player starts, on pause it stops, and
 * nothing happens while playerView is null.
 */
package com.zaldavik.drama

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class PlayerLifecycleObserver(
    val playerHolder: FragmentHost
) : DefaultLifecycleObserver {

    override fun onResume(owner: LifecycleOwner) {
        playerHolder.playerView?.startPlay() // 恢复播放
    }

    override fun onPause(owner: LifecycleOwner) {
        playerHolder.playerView?.stopPlay() // 暂停播放
    }
}
