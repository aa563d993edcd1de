package com.zaldavik.drama

/**
 * Player C's content API (Adminaximu's play-URL request): [postQuery] answers the episode page of a drama (the map
 * JsonItemParser reads: code, data.list of episodes with their index, view count and video id), [postForm] the play
 * info of one video of it (the map PreloadInfoParser reads: code, the play-info list, its expiry). The endpoints and
 * keys are the player SDK's hidden values.
 */
interface PageRefresher {
    /** The episodes of drama [dramaId] from episode [index] on, [size] of them. */
    suspend fun postQuery(dramaId: String?, index: Int, size: Int): HashMap<*, *>

    /** The play info of video [videoId] of drama [dramaId]. */
    suspend fun postForm(dramaId: String?, videoId: String?): Any?

    /** ActiveCheckCoroutine's refresh: the episode page of drama [dramaId] from [index] on, [size] of them, asked again. */
    suspend fun refreshPage(dramaId: String?, index: Int, size: Int, flags: Int): HashMap<*, *> = postQuery(dramaId, index, size)
}
