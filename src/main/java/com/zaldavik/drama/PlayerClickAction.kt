package com.zaldavik.drama

import android.view.View

/**
 * The click on a player page's error view (DramaPlayCallback): loads the episode again, as the failed request did
 * ([dramaId], [episode]); the loading view shows meanwhile, and a success hides the error view.
 */
class PlayerClickAction(
    private val fragment: DramaPlayerFragment,
    private val item: PlayRecord,
    private val dramaId: Int,
    private val episode: Int,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        DramaPlayerHelper.loadDramaDetail(fragment, item, dramaId, episode)
    }
}
