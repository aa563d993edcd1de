package com.zaldavik.drama

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class PlayerLifecycleObserver(
    val playerHolder: FragmentHost
) : DefaultLifecycleObserver {

    override fun onResume(owner: LifecycleOwner) {
        playerHolder.player?.startPlay() // 恢复播放
    }

    override fun onPause(owner: LifecycleOwner) {
        playerHolder.player?.stopPlay() // 暂停播放
    }
}
