/*
 * Polls a remote endpoint for a status payload, records the status through BaseConfig and
 * StartupTracker, and schedules the next poll. runLoop drives the cycle. collectResponses fetches
 * one Outcome, and failures or empty payloads go through waitForRetry. The payload's status then
 * picks either a delay from the shared delays queue or a fixed 30-minute wait, after which runLoop
 * restarts itself, while the running flag keeps one loop active at a time.
 */
package com.zaldavik.drama

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import org.json.JSONException
import org.json.JSONObject

object ConfigSyncer {
    /**
     * Retry delays in milliseconds, taken front first by both waitForRetry and the status-0 branch
     * of runLoop, so the two share one budget.
     */
    private val delays = mutableListOf<Long>()
    private val running = AtomicBoolean(false)
    /**
     * Each flag lets its log line fire once per process, through compareAndSet.
     */
    private val startLogged = AtomicBoolean(false)
    private val payloadLogged = AtomicBoolean(false)
    private val stopLogged = AtomicBoolean(false)

    /**
     * Takes the first emission of the fetch flow on the IO dispatcher; an exception in the flow
     * becomes Failure with an empty name and code -1 instead of propagating.
     */
    suspend fun collectResponses(): Outcome<Any?> =
        NetworkModule.api.fetchByPath(rV.zZ22Z(byteArrayOf(), Fp0.z2zz)).flowOn(Dispatchers.IO).catch { emit(Outcome.Failure("", -1)) }.first()

    suspend fun waitForRetry(detail: String) {
        ReferrerFailures.primary.e(rV.zZ22Z(byteArrayOf(), Fp0.z2zz), rV.zZ22Z(byteArrayOf(), Fp0.z2zz))
        // With an empty queue the delay is 0, so the caller retries at once.
        val retryDelay = delays.removeFirstOrNull() ?: 0L
        val primary = ReferrerFailures.primary
        if (retryDelay > 0L) {
            primary.e(
                rV.zZ22Z(byteArrayOf(), Fp0.z2zz),
                "${rV.zZ22Z(byteArrayOf(), Fp0.z2zz)}${retryDelay / 1000}${rV.zZ22Z(byteArrayOf(), Fp0.z2zz)}$delays"
            )
            delay(retryDelay)
        } else {
            primary.e(rV.zZ22Z(byteArrayOf(), Fp0.z2zz), rV.zZ22Z(byteArrayOf(), Fp0.z2zz))
        }
    }

    fun reportStatusChange(newStatus: IdValue) {
        ReferrerFailures.primary.e(rV.zZ22Z(byteArrayOf(), Fp0.z2zz), rV.zZ22Z(byteArrayOf(), Fp0.z2zz))

        // Delegated local, so assigning isDone writes the status through BaseConfig.intProperty.
        var isDone by BaseConfig.intProperty
        isDone = newStatus.value

        StartupTracker.trackEvent(EventNames.statusUpdate, rV.zZ22Z(byteArrayOf(), Fp0.z2zz) to newStatus.value.toString())

        var oldStatus by BaseConfig.nameProperty
        // No change event is sent when the stored status equals the new one.
        if (newStatus.value != oldStatus) {
            val paramKey = rV.zZ22Z(byteArrayOf(), Fp0.z2zz)
            // Encodes the transition from the stored status to the new one
            val stateChangeMsg = when {
                // Example: stored 1 and new 0 gives 4; a pair outside 0..2, such as 0 to 3, gives
                // -1.
                oldStatus == 0 && newStatus.value == 1 -> 1
                oldStatus == 0 && newStatus.value == 2 -> 2
                oldStatus == 1 && newStatus.value == 2 -> 3
                oldStatus == 1 && newStatus.value == 0 -> 4
                oldStatus == 2 && newStatus.value == 0 -> 5
                oldStatus == 2 && newStatus.value == 1 -> 6
                else -> -1
            }
            StartupTracker.trackEvent(EventNames.statusChange, paramKey to stateChangeMsg.toString())
        }
        // Stored after the comparison so the next call compares against this status.
        oldStatus = newStatus.value
        if (stopLogged.compareAndSet(false, true)) {
            ReferrerFailures.primary.e(rV.zZ22Z(byteArrayOf(), Fp0.z2zz))
        }
    }

    suspend fun runLoop(@Suppress("UNUSED_PARAMETER") locked: Boolean) {
        // A second concurrent call only logs a warning and returns, leaving the active loop
        // untouched.
        if (!running.compareAndSet(false, true)) {
            ReferrerFailures.primary.w(rV.zZ22Z(byteArrayOf(), Fp0.z2zz), rV.zZ22Z(byteArrayOf(), Fp0.z2zz))
            return
        }
        try {
            if (startLogged.compareAndSet(false, true)) {
                ReferrerFailures.primary.e(rV.zZ22Z(byteArrayOf(), Fp0.z2zz))
            }
            while (true) {
                when (val response = collectResponses()) {
                    is Outcome.Failure -> {
                        waitForRetry(response.name)
                    }
                    is Outcome.Detail -> {
                        val data = response.value
                        if (data != null) {
                            if (payloadLogged.compareAndSet(false, true)) {
                                ReferrerFailures.primary.e(rV.zZ22Z(byteArrayOf(), Fp0.z2zz))
                            }
                            // Serialized with Gson and reparsed as a JSONObject so the status
                            // field can be read as an int, defaulting to 0 when absent.
                            val json = GsonProvider.GSON.toJson(data)
                            val jsonObject = JSONObject(json)
                            val statusIdValue = try {
                                IdValue(jsonObject.optInt(rV.zZ22Z(byteArrayOf(), Fp0.z2zz), 0))
                            } catch (e: JSONException) {
                                IdValue(0)
                            }

                            reportStatusChange(statusIdValue)

                            // Status 0 draws the next queued delay, and an empty queue ends
                            // polling; any other status waits 30 minutes.
                            val newDelay = if (statusIdValue.value == 0) {
                                delays.removeFirstOrNull() ?: 0L
                            } else {
                                1800000L // 30 minutes
                            }

                            if (newDelay <= 0L) {
                                ReferrerFailures.primary.e(rV.zZ22Z(byteArrayOf(), Fp0.z2zz), rV.zZ22Z(byteArrayOf(), Fp0.z2zz))
                                break
                            }
                            ReferrerFailures.primary.e(
                                rV.zZ22Z(byteArrayOf(), Fp0.z2zz),
                                "${rV.zZ22Z(byteArrayOf(), Fp0.z2zz)}${newDelay / 1000}"
                            )
                            delay(newDelay)
                            // Cleared before the nested call so its compareAndSet succeeds; break
                            // ends this call once the nested loop returns.
                            running.set(false)
                            runLoop(false)
                            break
                        } else {
                            waitForRetry(response.tag)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // After one waitForRetry the method returns without resuming the loop.
            ReferrerFailures.primary.e(rV.zZ22Z(byteArrayOf(), Fp0.z2zz), e.message)
            waitForRetry(e.message ?: "")
        } finally {
            // Released on every exit path so a later runLoop call can start.
            running.set(false)
        }
    }
}
