/*
 * Combines a response-body converter, reflective rules that match WebChromeClient-typed fields,
 * and a suspend pipeline that builds a merged drama list. mergeItems drives that pipeline:
 * validate finds a candidate, resolve refreshes it, filterByName and fetchList add more items, and
 * the results are merged and de-duplicated by id. The companion also keeps a watchdog queue in the
 * shared WatchdogNode list. schedule inserts nodes sorted by deadline, and awaitTimeout waits for
 * and removes the head once it expires. Nothing here locks, so callers must serialize both
 * functions.
 */
package com.zaldavik.drama

import android.webkit.WebChromeClient
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * kind picks the conversion in convert: 1 closes the body and yields null, and any other value
 * reads the body as a string.
 */
class BodyConverter(val kind: Int) :
    BodyConverter2<ResponseBody, Any>,
    DramaFeedHandler,
    FieldFilter,
    SearchRule {

    /**
     * A null collect result or a null payload both become an empty list, so callers never receive
     * null.
     */
    suspend fun fetchList(): List<DramaSummary> {
        val outcome = Collector().collect()
        val items = if (outcome != null) {
            ListUnwrapper.extractPayload(outcome) as List<DramaSummary>?
        } else {
            null
        }
        return items ?: emptyList()
    }
    companion object {
        @JvmField
        val CLOSING = BodyConverter(1)
        @JvmField
        val STRING = BodyConverter(2)
        @JvmField
        val VOID = BodyConverter(3)
        @JvmField
        val RAW = BodyConverter(4)

        @JvmField
        var instance: BodyConverter? = null

        @JvmStatic
        fun intern(s: String): PreferenceStore2 {
            PreferenceStore2.registry[s]?.let { return it }
            val ref = PreferenceStore2(s)
            return PreferenceStore2.registry.putIfAbsent(s, ref) ?: ref
        }

        @JvmStatic
        fun internFor(pg: BodyConverter): PreferenceStore2 {
            val dictKey = StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            return intern(dictKey)
        }

        @JvmStatic
        fun product(ints: IntArray): Int {
            if (ints.isEmpty()) {
                throw UnsupportedOperationException("Empty array can't be reduced.")
            }

            var result = ints[0]
            for (i in 1..ints.lastIndex) {
                result *= ints[i]
            }

            return result
        }

        @JvmStatic
        fun schedule(node: WatchdogNode, timeoutNanos: Long, waitForJob: Boolean) {
            if (WatchdogNode.head == null) {
                WatchdogNode.head = WatchdogNode()
                WatchdogThread("Okio Watchdog").apply {
                    isDaemon = true
                }.start()
            }

            val now = System.nanoTime()

            if (timeoutNanos != 0L && waitForJob) {
                // Compute the earliest event; either timeout or deadline. Because nanoTime can
                // wrap around, minOf() is undefined for absolute values, but meaningful for
                // relative ones.
                node.timeoutAt = now + minOf(timeoutNanos, node.deadlineNanoTime() - now)
            } else if (timeoutNanos != 0L) {
                node.timeoutAt = now + timeoutNanos
            } else if (waitForJob) {
                node.timeoutAt = node.deadlineNanoTime()
            } else {
                // A node with neither a timeout nor a deadline must never be scheduled.
                throw AssertionError()
            }

            // Insert the node in sorted order.
            val remainingNanos = node.timeoutAt - now
            // The walk starts at the sentinel and stops before the first node with a strictly
            // later remaining time, so nodes with equal times keep their insertion order.
            // Comparing times relative to now stays correct even if nanoTime wraps.
            var prev = WatchdogNode.head!!
            while (true) {
                val next = prev.next ?: break
                if (remainingNanos < next.timeoutAt - now) {
                    break
                }
                prev = next
            }
            node.next = prev.next
            prev.next = node
            if (prev === WatchdogNode.head) {
                WatchdogNode.condition.signal() // Wake up the watchdog when inserting at the front.
            }
        }

        @JvmStatic
        @Throws(InterruptedException::class)
        fun awaitTimeout(): WatchdogNode? {
            // Get the next eligible node.
            val node = WatchdogNode.head!!.next

            // The queue is empty. Wait until either something is enqueued or the idle timeout
            // elapses.
            if (node == null) {
                val startNanos = System.nanoTime()
                WatchdogNode.condition.await(WatchdogNode.IDLE_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                // The queue is checked again after waking, because a signal or an early return may
                // mean a node arrived.
                return if (WatchdogNode.head!!.next == null &&
                    System.nanoTime() - startNanos >= WatchdogNode.IDLE_TIMEOUT_NANOS
                ) {
                    WatchdogNode.head // The idle timeout elapsed.
                } else {
                    null // The situation has changed.
                }
            }

            val waitNanos = node.timeoutAt - System.nanoTime()

            // The head of the queue hasn't timed out yet. Await that.
            if (waitNanos > 0) {
                WatchdogNode.condition.await(waitNanos, TimeUnit.NANOSECONDS)
                // Returning null instead of the node makes the caller check again, since an
                // earlier-deadline node may have been inserted during the wait.
                return null
            }

            // The head of the queue has timed out. Remove it.
            WatchdogNode.head!!.next = node.next
            // Clearing next detaches the node so it no longer links into the queue.
            node.next = null
            node.state = 2
            return node
        }
    }

    suspend fun resolve(drama: DramaSummary): DramaSummary {
        // Only source code 1 is refreshed, and a null refresh result falls back to the input.
        if (drama.getSourceCode() != 1) {
            Logging.logger.log(StringDecoder.xorDecode(
                byteArrayOf(),
                ByteKeys.key
            ))
            return drama
        }

        return DramaRefresher.refresh(drama) ?: drama
    }

    suspend fun validate(i: Int, s: String): DramaSummary? {
        // The repository lookup runs on the IO dispatcher; a hit is returned only if its source id
        // and language both match.
        val fresh: DramaSummary? = withContext(Dispatchers.IO) {
            AppContextProvider.getRepository().findFirst(s)
        }

        if (fresh != null) {
            if (
                fresh.sourceId == StringDecoder.xorDecode(byteArrayOf(),
                    ByteKeys.key
                ) &&
                CurrentUserId.isCurrentLanguage(fresh.language)
            ) {
                return fresh
            }
        }
        Logging.logger.log(StringDecoder.xorDecode(
            byteArrayOf(),
            ByteKeys.key
        ))
        return null
    }

    override fun convert(value: ResponseBody): Any? {
        return when (kind) {
            1 -> {
                value.close()
                null
            }

            else -> value.string()
        }
    }

    /**
     * Output order is the refreshed item (only for source code 1), then related items, fetched
     * items and finally the input. distinctBy keeps the first copy of each id, so if both fetched
     * and input contain id 7, the fetched copy wins.
     */
    suspend fun mergeItems(list: List<DramaSummary>): List<DramaSummary> {
        if (!FeatureFlags.isEnabled()) {
            Logging.logger.log(
                StringDecoder.xorDecode(
                    byteArrayOf(),
                    ByteKeys.key
                )
            )
            return list.toMutableList()
        }

        // Blank input or a disabled flag returns an unchanged copy of the list.
        val country = SessionPrefs.getUserName()
        if (country.isBlank()) {
            Logging.logger.log(
                StringDecoder.xorDecode(
                    byteArrayOf(),
                    ByteKeys.key
                )
            )
            return list.toMutableList()
        }

        val candidate = validate(list.size, country) ?: return list.toMutableList()
        val refreshed = resolve(candidate)
        // The refreshed item itself is only kept for source type 1.
        val includeRefreshed = refreshed.getSourceCode() == 1
        val related = filterByName(refreshed)
        val fetched = fetchList()

        val merged = buildList {
            if (includeRefreshed) {
                add(refreshed)
            }
            addAll(related)
            addAll(fetched)
        } + list
        val result = merged.distinctBy { it.id }.toMutableList()
        Logging.logger.log(
            StringDecoder.xorDecode(
                byteArrayOf(),
                ByteKeys.key
            )
        )
        return result
    }

    fun isValid(s: String): Boolean {
        return true
    }

    /**
     * The cast throws for any FieldInfo that is not a ReflectFieldInfo. Equality means only fields
     * declared exactly as WebChromeClient match, not fields of its subclasses.
     */
    override fun matches(g: FieldInfo): Boolean {
        return WebChromeClient::class.java == (g as ReflectFieldInfo).source.type
    }

    /** The web-view search's chrome-client rule: a field of WebChromeClient's type. */
    override fun match(node: MarkerInterface3): Boolean = WebChromeClient::class.java == (node as FieldMatch).field?.type

    /**
     * Keeps only payload items whose sourceId equals the decoded id, and treats a null response or
     * payload as empty.
     */
    suspend fun filterByName(u: DramaSummary): List<DramaSummary> {
        val conf = AdRequestHandler().requestAd(u, true)
        val all = (if (conf != null) ListUnwrapper.extractPayload(conf) as List<DramaSummary>? else null)
            ?: emptyList()

        return all.filter {
            it.sourceId == StringDecoder.xorDecode(
                byteArrayOf(),
                ByteKeys.key
            )
        }
    }
}
