/*
 * Collects analytics events into batches and persists them on IO threads. ensureWorker either
 * drains the queue at once or schedules a single deferred drain. After each drain it calls itself
 * again, so events that arrived in the meantime are also sent.
 */
package com.zaldavik.drama

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

import kotlin.collections.ArrayDeque

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object RequestScheduler {
    /**
     * Used both as the burst threshold and as the minimum capacity of the snapshot list.
     */
    private const val BATCH_SIZE = 10
    @JvmField
    val pattern: Regex = Regex(StringDecoder.xorDecode(byteArrayOf(
    ), KeyBytes.key))

    // IO 协程作用域
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    // 单线程执行器
    val ioExecutor: ExecutorService = Executors.newSingleThreadExecutor(NamedThreadFactory2(1))

    // 单线程执行器
    val workerExecutor: ExecutorService = Executors.newSingleThreadExecutor(NamedThreadFactory2(2))

    // 待发送队列（先进先出）
    @JvmField
    val pendingQueue = ArrayDeque<AnalyticsEvent>()
    /**
     * Holds events that processRetryQueue sends one at a time.
     */
    @JvmField
    val retryQueue = ArrayDeque<AnalyticsEvent>()

    // 线程安全计数器
    @JvmField
    val counter = AtomicLong(0)

    // 状态控制标志
    val isIdle = AtomicBoolean(true)
    /**
     * Once set, this flag makes processRetryQueue return immediately.
     */
    @JvmField
    var isProcessing = false

    // 当前挂起的任务引用
    var pendingJob: Job? = null
    /**
     * Counted separately from pendingQueue.size; burstMode reads only this counter.
     */
    @JvmField
    var pendingCount = 0
    /**
     * While this is true, ensureWorker does nothing.
     */
    @JvmField
    var isDraining = false

    /** 爆发模式判断 */
    private val burstMode get() = pendingCount >= BATCH_SIZE

    /** 调度入口 */
    @JvmStatic
    fun ensureWorker() {
        if (isDraining) return
        // If the idle flag is won but the count is zero, the flag is released again. With a
        // nonzero count the queue is drained on the calling thread.
        if (isIdle.compareAndSet(true, false)) {
            if (pendingCount == 0) {
                isIdle.set(true); return
            }
            drainQueue()
            return
        }
        // When another drain is already running and pendingCount has reached 10, the queue is
        // drained at once instead of waiting for the scheduled job.
        if (burstMode) {
            drainQueue()
            return
        }
        if (pendingJob?.isActive != true) {
            pendingJob = scope.launch { drainQueue() }
        }
    }

    /** 队列消费 */
    fun drainQueue() {
        // The scheduled job is cancelled so the queue is not drained twice.
        pendingJob?.cancel()
        pendingJob = null
        isDraining = true
        val tmp = ArrayList<AnalyticsEvent>(pendingQueue.size.coerceAtLeast(BATCH_SIZE))
        while (pendingQueue.isNotEmpty()) tmp += pendingQueue.removeFirst()
        // Example: 12 events are taken while pendingCount is 12, which leaves pendingCount at 0.
        pendingCount -= tmp.size
        if (tmp.isEmpty()) { isDraining = false; isIdle.set(true); return }

        Logger2.logEvent("${StringDecoder.xorDecode(byteArrayOf(), KeyBytes.key)}${tmp.size}${StringDecoder.xorDecode(byteArrayOf(), KeyBytes.key)}")

        scope.launch {
            dispatchBatch(tmp)
            // dispatchBatch only launches work and returns, so this flag is cleared before
            // persistence finishes.
            isDraining = false
            ensureWorker()
        }
    }

    /** 批量发送 */
    @JvmStatic
    fun dispatchBatch(batch: List<AnalyticsEvent>) {
        // The owner is read on the calling thread, before the coroutine starts.
        val owner = AppRuntimeUtils.sessionHolder.currentSession().owner

        DeferredHolder.scope.launch {
            // Persistence waits until the shared readiness deferred has completed.
            DeferredHolder.readyDeferred.await()

            batch.forEach {
                // Each event's exception is swallowed, so the remaining events in the batch are
                // still persisted.
                try { PersistenceManager.persist(it, owner) } catch (t: Throwable) { }
            }
        }
    }

    @JvmStatic
    fun processRetryQueue() {
        if (isProcessing) return
        val next = retryQueue.removeFirstOrNull() ?: return
        isProcessing = true
        val list = mutableListOf(next)
        Logger2.logEvent(StringDecoder.xorDecode(byteArrayOf(), KeyBytes.key))
        scope.launch { dispatchBatch(list) }
    }
}
