/*
 * Runs two cache checks in a fixed order and maps the outcome to a CheckResult, then records that
 * result in settings counters. runChecks calls checkFirst and only falls through to checkSecond
 * when the first reports false. Each check turns any exception into false. syncAll prepares
 * batches on the IO dispatcher and then visits them one by one on the main dispatcher.
 */
package com.zaldavik.drama

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.ranges.coerceAtMost

object BackgroundSyncer {
    @JvmField
    val handler: CoroutineErrorHandler4 = CoroutineErrorHandler4(CoroutineExceptionHandler.Key)

    /**
     * Short-circuits: if checkFirst returns true, the result is FIRST_PASS and checkSecond never
     * runs.
     */
    suspend fun runChecks(): CheckResult {
        val firstPassed = checkFirst()
        if (firstPassed) return CheckResult.FIRST_PASS
        val secondPassed = checkSecond()
        if (secondPassed) return CheckResult.SECOND_PASS
        return CheckResult.FAILED
    }

    suspend fun checkFirst(): Boolean {
        try {
            val cleaned = CacheCleaner.deleteOlderThan(7)
            return cleaned
        } catch (e: Exception) {
            return false
        }
    }

    suspend fun checkSecond(): Boolean {
        try {
            val hasOld = CacheCleaner.hasOlderThan(7)
            return hasOld
        } catch (e: Exception) {
            return false
        }
    }

    suspend fun syncAll(action: TriggerType2) {
        val batches = withContext(Dispatchers.IO) {
            BatchHelper2.prepareBatches()
        }
        withContext(Dispatchers.Main) {
            // Sequential execution
            for (batch in batches) {
                // All batches are prepared before this loop starts.
                batch.peekKey(action)
            }
        }
    }

    @JvmStatic
    fun updateCounter(result: CheckResult) {
        when (result) {
            CheckResult.FIRST_PASS -> Settings3.firstDelegate.saveObject(4)
            CheckResult.SECOND_PASS -> Settings3.secondDelegate.saveObject(4)
            CheckResult.FAILED -> {
                // The stored value must be a Number, or the cast throws.
                val current = (Settings3.thirdDelegate.loadObject() as Number).toInt()
                val updated = current + 1
                // Capped at 2: a stored 1 becomes 2, and a stored 2 also stays 2.
                Settings3.thirdDelegate.saveObject(updated.coerceAtMost(2))
            }
        }
    }
}
