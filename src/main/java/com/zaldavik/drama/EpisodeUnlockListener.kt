package com.zaldavik.drama

import sytetor.offerne.condicat.gronves.histoabl.Adminaximu

/**
 * Passes an episode unlock on to [callback] after the Media3 pager [fragment] has noted the
 * episode as unlocked, so it is not asked again. [source] tells which showAdIfNeed asked.
 */
class EpisodeUnlockListener(
    private val fragment: Adminaximu,
    private val episodeIndex: Int,
    private val callback: UnlockCallback,
    source: Int
) : UnlockCallback {
    override fun onShortPlayUnlocked() {
        fragment.unlockedIndexSet.add(episodeIndex)
        callback.onShortPlayUnlocked()
    }
}
