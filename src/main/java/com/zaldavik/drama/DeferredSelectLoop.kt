/*
 * Races several deferred candidate lists and returns the first candidate the processor accepts.
 * Each round, select waits for whichever pending deferred completes first and removes it from the
 * pending list. An empty list is logged and skipped. Otherwise the processor picks from that list,
 * and a rejection is also logged before the loop waits again. Null comes back after every deferred
 * has been consumed without a pick.
 */
package com.zaldavik.drama

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.selects.select

class DeferredSelectLoop(
    private val deferreds: ArrayList<CompletableDeferred<List<AdHolder>>>,
    private val processor: SourceLoader,
    private val scope: ValueKey
) {

    suspend fun run(): AdHolder? {
        // Copies the list so that removing entries leaves the constructor's list untouched.
        val pending = deferreds.toMutableList()
        while (pending.isNotEmpty()) {
            // Wait for whichever pending bidder answers first, keeping its position in the list.
            val (index, result) = select<Pair<Int, List<AdHolder>>> {
                pending.forEachIndexed { i, deferred ->
                    deferred.onAwait { value -> i to value }
                }
            }
            // Removing the finished deferred is required; otherwise select would keep returning
            // its completed value.
            pending.removeAt(index)

            if (result.isEmpty()) {
                Telemetry.d("${StringCipher.decode(byteArrayOf(), CipherKeys.key)}${pending.size}${StringCipher.decode(byteArrayOf(), CipherKeys.key)}${processor.type}")
                continue
            }

            // A non-null pick ends the race at once, and any remaining deferreds go unawaited.
            val chosen = processor.pickCandidate(scope, result)
            if (chosen != null) {
                Telemetry.d("${StringCipher.decode(byteArrayOf(), CipherKeys.key)}${processor.type}${StringCipher.decode(byteArrayOf(), CipherKeys.key)}${chosen.placement}")
                return chosen
            }

            Telemetry.d("${StringCipher.decode(byteArrayOf(), CipherKeys.key)}${pending.size}${StringCipher.decode(byteArrayOf(), CipherKeys.key)}${processor.type}")
        }
        Telemetry.d("${StringCipher.decode(byteArrayOf(), CipherKeys.key)}${processor.type}")
        return null
    }
}
