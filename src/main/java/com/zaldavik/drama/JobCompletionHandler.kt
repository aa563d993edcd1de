package com.zaldavik.drama

/** Completion of a feed load job: kind 0 frees the repository for the next load. */
class JobCompletionHandler(private val target: Any, private val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        when (kind) {
            0 -> (target as FeedRepository).loadJob = null
        }
    }
}
