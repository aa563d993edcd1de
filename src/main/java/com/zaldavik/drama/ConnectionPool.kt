package com.zaldavik.drama

import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Small holders picked by [kind]: the HTTP client's pool slot (17), the thread pool that runs
 * the task runner's queues ([executor], made from a thread factory), the retry of a list screen's
 * load (15: [refresh] loads the [owner] fragment again), a disk cache entry's [files], a waiting
 * request's [holder], and a key-value store of logging context.
 */
class ConnectionPool(@JvmField val owner: Any?, @JvmField val kind: Int) : KeyValueStore {
    constructor(kind: Int) : this(null, kind)

    /** A pool of worker threads made by [threadFactory], kept 60 s when idle. */
    constructor(threadFactory: ThreadFactory) : this(
        ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue(), threadFactory), 0
    )

    @JvmField
    val executor: Any? = owner as? ThreadPoolExecutor

    @JvmField
    val payload: Any? = executor

    @JvmField
    var holder: Any? = null

    @JvmField
    var files: Any? = null

    private val values = HashMap<Any?, Any?>()

    fun refresh() {
        if (kind == 15) (owner as ListFragment).loadData()
    }

    fun close() {
        (executor as? ThreadPoolExecutor)?.shutdown()
    }

    override fun asMap(): MutableMap<Any?, Any?> = synchronized(values) { HashMap(values) }

    override fun clear() {
        synchronized(values) { values.clear() }
    }

    override fun putAll(map: MutableMap<Any?, Any?>) {
        synchronized(values) { values.putAll(map) }
    }
}
