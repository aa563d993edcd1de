/*
 * Keeps ad adapters keyed by source type, plus a queue of registrations held back for later.
 * flushPending replays that queue through dispatch, which gives each adapter the resolved config
 * payload and a DispatchLambda callback. `config` is lateinit, so it must be assigned before any
 * dispatch.
 */
package com.zaldavik.drama

import security.risk.config.remote.RiskConfig

object DeferredRegistry {

    @Volatile
    var drained: Boolean = false

    @Volatile
    var ready: Boolean = false

    lateinit var config: EntryDao

    var registrationCount: Int = 0
    val registry = LinkedHashMap<AdSourceType, AdAdapter>()
    val pending = ArrayList<Pair<AdSourceType, AdAdapter>>()

    /**
     * Any Throwable from reading RiskConfig counts as a danger report, so a failed read returns
     * true.
     */
    fun isDangerUserReport(): Boolean {
        return try { RiskConfig.dangerUserReport } catch (e: Throwable) { true }
    }

    fun buildEvent(sourceType: AdSourceType, s: String): ResourceKey {
        val pfx = xorDecode(byteArrayOf(), CipherKeysC.key)
        val sfx = xorDecode(byteArrayOf(), CipherKeysC.key)
        val msg = pfx + sourceType + sfx
        val tag = -1
        return ResourceKey(s, SspAdErrors(tag, msg))
    }

    fun dispatch(sourceType: AdSourceType, adapter: AdAdapter, i: Int) {
        val log = AnalyticsLogger.DEFAULT
        val sourceName = sourceType.name

        xorDecode(byteArrayOf(), CipherKeysC.key)

        log.javaClass

        // Throws if `config` was never assigned or the resolved payload is null.
        val ds = config.getResolved().payload!!
        val cb = DispatchLambda(sourceType, i)
        adapter.initialize2(ds, cb)
    }

    fun flushPending() {
        if (drained) return
        // This is set before the queue is copied, so a later call that finds `drained` true
        // returns without replaying.
        drained = true
        if (pending.isNotEmpty()) {
            // The loop iterates a snapshot of the queue, which is cleared first. Every dispatch
            // gets the same registry size, read once before the loop.
            val carve = pending.toList()
            pending.clear()
            val log = AnalyticsLogger.DEFAULT
            val keys = CipherKeysC.key

            val pendingPrefix = xorDecode(byteArrayOf(), keys)
            val carveSize = carve.size

            val pendingSuffix = xorDecode(byteArrayOf(), keys)
            val applied = registry.size

            log.javaClass
            for ((key, value) in carve) dispatch(key, value, applied)
        }
    }
}
