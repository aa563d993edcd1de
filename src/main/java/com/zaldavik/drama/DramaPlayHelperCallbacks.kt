package com.zaldavik.drama

import android.view.View
import zalrono.sticrea.bolbonus.counratin.Tracvei

/**
 * The retry of an episode page of the JOWO pager ([DramaPlayHelper.playEpisode] sets it on the page's error view):
 * the episode [record] is loaded and played again ([DramaPlayHelper.loadEpisodeVideo]). [kind] is 10, the only one built.
 */
class PlayerAction(
    @Suppress("unused") private val kind: Int,
    private val page: Tracvei,
    private val record: PlayRecord,
) : (View) -> Unit {
    override fun invoke(view: View) {
        ViewUtils3.makeGone(view)
        DramaPlayHelper.loadEpisodeVideo(page, record)
    }
}
