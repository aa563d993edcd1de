package com.zaldavik.drama

/*
 * CacheRepository's constructor for a timeout host (kind 11: a task posted for 5 s on the main
 * scheduler). Nothing in the tree builds it, and the types it names (TimeoutHost, TimeoutTask(16) with
 * its target, MainScheduler) are nowhere else; its lines are kept here unchanged, in a class of the same
 * shape, and excluded from the build.
 */
private class CacheRepositoryTimeout {
    val kind: Int
    var first: Any? = null
    val second: Any?

    constructor(host: TimeoutHost) {
        kind = 11
        val task = TimeoutTask(16)
        task.target = this
        second = task
        first = host
        MainScheduler.getInstance().postDelayed(task, 5000L)
    }
}
