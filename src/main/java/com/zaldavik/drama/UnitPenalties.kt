package com.zaldavik.drama

import java.util.concurrent.ConcurrentHashMap

// The unit backoff of a source loader ([SourceLoader.penalties], an InterstitialAdAdapter of kind 1:
// its clock and its AttemptRecord per unit id), under the names the loader calls.

/** The failure record of each unit id that failed to load. */
@Suppress("UNCHECKED_CAST")
val InterstitialAdAdapter.penaltyMap: ConcurrentHashMap<String, AttemptRecord>
    get() = second as ConcurrentHashMap<String, AttemptRecord>

/** How long to wait before retry number [retryIndex]. */
fun InterstitialAdAdapter.backoffDelay(retryIndex: Int): Long = InterstitialAdAdapter.getLongAt(this, retryIndex)

/** Whether the unit [unitId] may be loaded again now. */
fun InterstitialAdAdapter.isReady(unitId: String): Boolean = InterstitialAdAdapter.isReady(this, unitId)

/** How long the unit [unitId] still has to wait, 0 if none. */
fun InterstitialAdAdapter.remainingWait(unitId: String): Long = InterstitialAdAdapter.remainingMillis(this, unitId)

/** The record after one more failure: counted once more, at the clock's time. */
@Suppress("UNCHECKED_CAST")
fun InterstitialAdAdapter.increasePenalty(current: AttemptRecord?): AttemptRecord =
    AttemptRecord((current?.count ?: 0) + 1, (first as () -> Long)())
