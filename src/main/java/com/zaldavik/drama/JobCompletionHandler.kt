package com.zaldavik.drama

/**
 * Completion of a job: kind 0 (a feed load) frees the repository for the next load; kind 8 (the wait of a task of
 * CacheManager's queue, a [TaskSpec]) has the queue drop the finished job.
 */
class JobCompletionHandler(private val target: Any, private val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        when (kind) {
            0 -> (target as FeedRepository).loadJob = null
            8 -> CacheManager.launchTask(TextValue3((target as TaskSpec).name))
        }
    }
}
