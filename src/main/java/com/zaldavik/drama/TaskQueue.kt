package com.zaldavik.drama

import java.util.concurrent.RejectedExecutionException

/**
 * Tasks that run one at a time, in the order they are due, on the runner's threads.
 */
class TaskQueue(@JvmField val owner: TaskRunner3, @JvmField val name: String) {
    @JvmField
    var shutdown = false

    /** The task now running, or null. */
    @JvmField
    var activeTask: Task4? = null

    /** Scheduled tasks, the earliest due first. */
    @JvmField
    val futureTasks: MutableList<Task4> = ArrayList()

    /** Set when the running task is canceled: it is then not rescheduled. */
    @JvmField
    var cancelActive = false

    fun schedule(task: Task4, delayNanos: Long) {
        synchronized(owner) {
            if (shutdown) {
                if (task.cancelable) return
                throw RejectedExecutionException()
            }
            if (reschedule(task, delayNanos, false)) owner.kickCoordinator(this)
        }
    }

    /**
     * Puts the task in its place by due time; an earlier due time of the same task wins.
     * Returns true when the task is now the first to run. The caller holds the runner's lock.
     */
    fun reschedule(task: Task4, delayNanos: Long, recurrence: Boolean): Boolean {
        task.initQueue(this)
        val now = System.nanoTime()
        val executeNanoTime = now + delayNanos
        val existingIndex = futureTasks.indexOf(task)
        if (existingIndex != -1) {
            if (task.nextExecuteNanos <= executeNanoTime) return false
            futureTasks.removeAt(existingIndex)
        }
        task.nextExecuteNanos = executeNanoTime
        var insertAt = futureTasks.indexOfFirst { it.nextExecuteNanos - now > delayNanos }
        if (insertAt == -1) insertAt = futureTasks.size
        futureTasks.add(insertAt, task)
        return insertAt == 0
    }

    /** Drops the cancelable scheduled tasks and marks a cancelable running one. */
    fun cancelAll() {
        synchronized(owner) {
            val active = activeTask
            if (active != null && active.cancelable) cancelActive = true
            var canceled = false
            for (i in futureTasks.size - 1 downTo 0) {
                if (futureTasks[i].cancelable) {
                    futureTasks[i].nextExecuteNanos = -1L
                    futureTasks.removeAt(i)
                    canceled = true
                }
            }
            if (canceled) owner.kickCoordinator(this)
        }
    }

    /** Takes no more tasks and drops the cancelable ones scheduled. */
    fun shutdown() {
        synchronized(owner) { shutdown = true }
        cancelAll()
    }

    override fun toString(): String = name

    companion object {
        @JvmStatic
        fun schedule(queue: TaskQueue, task: Task4) {
            queue.schedule(task, 0L)
        }
    }
}
