package com.zaldavik.drama

import android.view.View
import android.widget.FrameLayout
import j.drama.play.jowosdk.entity.DramaPlay
import j.drama.play.jowosdk.sdk.Callback
import j.drama.play.jowosdk.sdk.Result
import zalrono.sticrea.bolbonus.counratin.Tracvei
import zalrono.sticrea.bolbonus.counratin.passratio.Libuato
import zalrono.sticrea.bolbonus.counratin.passratio.Truscub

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

/**
 * The answer to [DramaPlayHelper.fetchDramaDetail]'s request for episode [episodeNum] of drama [vid], as
 * DramaPlayCallback is for the other JOWO page: the loading view stops; with the episode's play info it plays on the
 * page ([DramaPlayHelper.playEpisode] at [pagePosition]) and the error view hides; otherwise the error view shows and a
 * tap on it asks again. [startTime] is when the request started.
 */
class EpisodeDetailCallback(
    private val loadingView: Libuato?,
    @Suppress("unused") private val startTime: Long,
    private val page: Tracvei,
    private val record: PlayRecord,
    private val pagePosition: Int,
    private val errorView: Truscub?,
    private val container: FrameLayout?,
    private val vid: Int,
    private val episodeNum: Int,
) : Callback<Any?> {
    override fun result(result: Result<Any?>?) {
        loadingView?.stopAnimating()
        val play = result?.data as? DramaPlay
        if (result != null && result.code == 0 && play != null) {
            DramaPlayHelper.playEpisode(page, record, pagePosition, play.fileId ?: "", play.playerSign ?: "", play.cover ?: "")
            errorView?.let { ViewUtils3.makeGone(it) }
            return
        }
        val error = errorView ?: return
        val loading = container?.let { ViewUtils3.findChildrenOfType(it, Libuato::class.java).firstOrNull() }
        loading?.let { ViewUtils3.makeGone(it) }
        ViewUtils3.makeVisible(error)
        ViewUtils3.setThrottledClickListener(error) {
            ViewUtils3.makeGone(error)
            DramaPlayHelper.fetchDramaDetail(page, record, vid, episodeNum)
        }
    }
}
