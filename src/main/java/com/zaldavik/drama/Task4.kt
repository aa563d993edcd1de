package com.zaldavik.drama

/**
 * A unit of work run by a [TaskQueue]. [execute] returns the delay in nanoseconds until it runs
 * again, or -1 to not run again. Cancelable tasks are dropped when their queue is canceled.
 */
abstract class Task4(@JvmField val name: String, @JvmField val cancelable: Boolean = true) {
    /** The queue the task was first scheduled on; a task belongs to one queue only. */
    @JvmField
    var queue: TaskQueue? = null

    /** When the task is next due, by System.nanoTime(); -1 while not scheduled. */
    @JvmField
    var nextExecuteNanos = -1L

    abstract fun execute(): Long

    fun initQueue(queue: TaskQueue) {
        val current = this.queue
        if (current === queue) return
        check(current == null) { "task is in multiple queues" }
        this.queue = queue
    }

    override fun toString(): String = name
}
