package com.zaldavik.drama

/** What polls, once resumed by [PollContinuation3]. */
interface PollOwner {
    suspend fun poll(force: Boolean): Any?
}
