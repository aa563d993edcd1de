package com.zaldavik.drama

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Semaphore
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.write
import kotlinx.coroutines.CoroutineScope

/**
 * The preload state of the dramas a list shows (the list's "engine"): the preloads waiting,
 * queued and running with their state, the dramas preloaded and when, the reported entries, the
 * results and texts of the finished pages, and a limit on how many preloads run at once. It lives
 * in the list's [scope]; [start] begins dropping stale entries.
 */
class PageCacheStore(@JvmField val scope: CoroutineScope) {
    /** At most this many preloads run at once. */
    @JvmField
    val semaphore = Semaphore(2)

    /** The event loggers bound to the lifecycles of the screens that show this store's list. */
    @JvmField
    val observerRegistry = LifecycleBindingRegistry()

    /** The dramas preloaded, by key. */
    @JvmField
    val cache = ConcurrentHashMap<String, DramaSummary>()

    /** When each key was last preloaded or asked for. */
    @JvmField
    val timestamps = ConcurrentHashMap<String, Long>()

    @JvmField
    val pending = ConcurrentHashMap<String, Pair<DramaSummary, ErrorCode>>()

    @JvmField
    val queued = ConcurrentHashMap<String, Pair<DramaSummary, ErrorCode>>()

    @JvmField
    val active = ConcurrentHashMap<String, Pair<DramaSummary, ErrorCode>>()

    /** The dramas reported to the store with the time of the report; guarded by [rwLock]. */
    @JvmField
    val entries = LinkedHashMap<String, Pair<DramaSummary, Long>>()

    @JvmField
    val rwLock = ReentrantReadWriteLock()

    @JvmField
    val results = ConcurrentHashMap<String, ResultPair>()

    @JvmField
    val resultPairs = results

    @JvmField
    val textTriples = ConcurrentHashMap<String, TextTriple>()

    @JvmField
    val sourceRecords = ConcurrentHashMap<String, SourceRecord>()

    @JvmField
    val statuses = ConcurrentHashMap<String, LoadStatus>()

    /** Begins dropping the entries that went stale. */
    fun start() {
        RemoteFetcher2.launchInScope(this)
    }

    fun record(entry: TimedEntry) {
        rwLock.write { entries[entry.name] = entry.payload to entry.timestampMillis }
    }

    /** Takes a page's event: a drama to keep, or a failed load. */
    fun report(event: BaseEvent) {
        when (event) {
            is TimedEntry -> record(event)
            is ErrorInfo -> reportFailure(event.domain, event.request, ErrorCode.FAILED, event.cause)
        }
    }

    fun updateStatus(key: String, summary: DramaSummary, status: LoadStatus) {
        statuses[key] = status
        if (status == LoadStatus.LOADED) {
            pending.remove(key)
            active.remove(key)
            cache[key] = summary
            timestamps[key] = System.currentTimeMillis()
        }
    }

    /** The preload of [key] ended with [code]: the drama no longer waits, and [active] keeps it with its code (KeyMapper.countErrors). */
    @Suppress("UNUSED_PARAMETER")
    fun reportFailure(key: String, summary: DramaSummary, code: ErrorCode, error: Throwable?) {
        pending.remove(key)
        queued.remove(key)
        active[key] = summary to code
        timestamps[key] = System.currentTimeMillis()
    }

    /** Forgets everything about [key], as when its drama left the list. */
    fun forget(key: String) {
        cache.remove(key)
        timestamps.remove(key)
        pending.remove(key)
        queued.remove(key)
        active.remove(key)
        results.remove(key)
        textTriples.remove(key)
        sourceRecords.remove(key)
        statuses.remove(key)
        rwLock.write { entries.remove(key) }
    }

    fun reportError(key: String, summary: DramaSummary, code: ErrorCode, error: Throwable?) =
        reportFailure(key, summary, code, error)

    companion object {
        /** The preload of [key] ended: INFO is a success, any other code a failure with [error]. */
        @JvmStatic
        fun updateState(store: PageCacheStore, key: String, summary: DramaSummary, code: ErrorCode, error: Throwable?) {
            if (code == ErrorCode.INFO) {
                store.updateStatus(key, summary, LoadStatus.LOADED)
            } else {
                store.reportFailure(key, summary, code, error)
            }
        }

        /** The preload of [key] failed with [error]. */
        @JvmStatic
        fun notifyError(store: PageCacheStore, key: String, summary: DramaSummary, error: Throwable?) {
            store.reportFailure(key, summary, ErrorCode.FAILED, error)
        }
    }
}
