package com.zaldavik.drama

/** Told when a drama page's player or title is tapped: the page's drama, whether it plays, its mode and episode. */
fun interface ActivityActionListener {
    fun invoke(episode: DramaSummary?, playing: Boolean, playMode: Int, playIndex: Int)
}
