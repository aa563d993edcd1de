/*
 * Runs named tasks one at a time from a main-thread coroutine scope. enqueue wraps an owner and
 * task into a request and sends it into an unbounded channel, and init starts an EventDispatcher
 * on the same scope. processQueue starts at most one task: while currentKey is set it returns
 * without polling. Before a polled task runs, any lifecycle observer and job stored under its name
 * are removed and the job is cancelled. If the action throws, a NamedValue with the task name is
 * sent back into the channel.
 */
package com.zaldavik.drama

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import java.util.PriorityQueue

object CacheManager {

    @JvmField
    val logTag = StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)

    /**
     * The head is whichever task the comparator ranks first, and poll removes it.
     */
    @JvmField
    val pendingQueue = PriorityQueue<TaskSpec>(Comparator { a, b -> SwitchFunction2(29).invoke(a, b) as Int })
    /**
     * A non-null value marks a running task and blocks processQueue. Nothing in this object sets
     * it back to null.
     */
    @JvmField
    var currentKey: String? = null
    @JvmField
    val jobsByKey = mutableMapOf<String, Job>()
    @JvmField
    val scope = MainScope()

    // Track observers: viewObserved -> Pair(Lifecycle, Observer)
    @JvmField
    val observers = mutableMapOf<String, Pair<Lifecycle, LifecycleEventObserver>>()

    /**
     * Removes the entry and detaches its observer from the stored Lifecycle. A name with no entry
     * does nothing.
     */
    @JvmStatic
    fun removeObserver2(viewObserved: String) {
        observers.remove(viewObserved)?.let { (lf, obs) -> lf.removeObserver(obs) }
    }

    /**
     * UNLIMITED capacity means send never suspends on a full buffer.
     */
    @JvmField
    val requests = Channel<EmptyBase>(Channel.UNLIMITED)

    init {
        scope.launch { EventDispatcher().run(this) }
    }

    @JvmStatic
    fun enqueue(owner: LifecycleOwner, task: TaskSpec) {
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        Logger2.logger.log(logTag)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        launchTask(OwnerObserverPair(owner, task))
    }

    @JvmStatic
    fun launchTask(request: EmptyBase) {
        // Sending from a launched coroutine lets non-suspending callers enqueue a request.
        scope.launch { requests.send(request) }
    }

    suspend fun processQueue() {

        if (currentKey != null) {
            Logger2.logger.log(logTag)
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            return
        }
        val task = pendingQueue.poll() ?: return

        Logger2.logger.log(logTag)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)

        // This is set before the action runs, so a processQueue call made from inside the action
        // returns early.
        currentKey = task.name
        // Cancel existing observers and jobs
        removeObserver2(task.name)
        val runningJob = jobsByKey.remove(task.name)
        runningJob?.cancel()

        try {
            task.action()
        } catch (e: Throwable) {
            Logger2.logger.log(logTag)
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            requests.send(NamedValue(task.name))
        }
    }

}
