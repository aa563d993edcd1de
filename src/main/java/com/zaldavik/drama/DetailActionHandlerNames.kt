package com.zaldavik.drama

import sytetor.offerne.condicat.gronves.histoabl.Adminaximu

/*
 * The names DetailActionHandler (the Media3 player page's drama load) uses.
 */

/** The player page's detail fragment ([Adminaximu]) for [shortPlay], with its options and listener. */
fun PlaybackManager.create(shortPlay: ShortPlay2, options: ImageOptions, listener: PlayerEventListener2): DetailFragment =
    Adminaximu().apply { setData(shortPlay, options, listener) }

/** Whether the episode list opens with the page ([DramaPlayerListener.autoPlayEnabled]: the page's needShowAnthology). */
val DramaPlayerListener.eligible: Boolean
    get() = autoPlayEnabled

/** The episode picker's choice for [fragment]: the picked episode plays there. */
@Suppress("FunctionName")
internal fun ActionDispatcher(fragment: DetailFragment, kind: Int): (Any?) -> Unit = { picked ->
    (fragment as? EpisodePlayerHost)?.startPlayIndex(picked as Int)
}
