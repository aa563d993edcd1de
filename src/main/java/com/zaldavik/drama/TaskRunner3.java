/*
 * Schedules tasks grouped into TaskQueues and runs them on a thread pool. kickCoordinator marks a
 * queue ready and then wakes the waiting thread or submits the shared runnable. awaitTask picks
 * the next due task, moves its queue from ready to running, and can sleep until the earliest
 * scheduled time. runTask executes the task, and afterRun then reschedules it or puts the queue
 * back on the ready list. awaitTask and kickCoordinator call wait or notify, so callers must hold
 * this runner's monitor, just as runTask does around afterRun.
 */
package com.zaldavik.drama;

import java.util.ArrayList;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Logger;

public final class TaskRunner3 {
    public static final TaskRunner3 DEFAULT;
    public static final Logger logger;
    /**
     * True while one thread sleeps inside awaitTask; other threads then notify it instead of
     * waiting themselves.
     */
    public boolean waiting;
    /**
     * The System.nanoTime deadline the waiting thread is sleeping until.
     */
    public long nextExecuteNanos;
    public final ConnectionPool backend;
    /**
     * Counter for queue names, so the first queue is named "10000".
     */
    public int nextId = 10000;
    /**
     * Queues whose active task is running right now.
     */
    public final ArrayList runningQueues = new ArrayList<>();
    /**
     * Queues that have pending tasks and no active task.
     */
    public final ArrayList readyQueues = new ArrayList<>();
    /**
     * Submitted to the pool each time another worker is needed.
     */
    public final TaskRunner2 runnable = new TaskRunner2(this, 9);

    static {
        StringBuilder builder = new StringBuilder();
        String name = Helpers.concat(Util2.baseName, " TaskRunner");
        TaskThreadFactory threadFactory = new TaskThreadFactory(name, true, 1);
        ConnectionPool connectionPool = new ConnectionPool(threadFactory);
        DEFAULT = new TaskRunner3(connectionPool);
        logger = Logger.getLogger(TaskRunner3.class.getName());
    }

    public TaskRunner3(ConnectionPool connectionPool) {
        backend = connectionPool;
    }

    /** Runs the task on the current thread under the task's name, then hands its result back to the runner. */
    public static final void runTask(TaskRunner3 taskRunner, Task4 task) {
        // getClass() only makes a null runner throw NullPointerException.
        taskRunner.getClass();
        byte[] bytes = Util2.BYTES;
        Thread thread = Thread.currentThread();
        String oldName = thread.getName();
        // The thread carries the task's name while the task runs and gets its old name back
        // whether the task returns or throws.
        thread.setName(task.name);
        long delayNanos;
        try {
            delayNanos = task.execute();
        } catch (Throwable e) {
            synchronized (taskRunner) {
                // A delay of -1 stops a task that threw from being rescheduled, and the exception
                // is then thrown on to the caller.
                taskRunner.afterRun(task, -1L);
            }
            thread.setName(oldName);
            throw e;
        }
        synchronized (taskRunner) {
            taskRunner.afterRun(task, delayNanos);
        }
        thread.setName(oldName);
    }

    public final void afterRun(Task4 task, long delay) {
        byte[] bytes = Util2.BYTES;
        TaskQueue queue = task.queue;
        // The finished task must be its queue's active task; anything else throws
        // IllegalStateException.
        if (queue.activeTask != task) {
            throw new IllegalStateException("Check failed.");
        }
        // Reading and clearing cancelActive means a cancel asked for during the run blocks only
        // this one reschedule.
        boolean cancelActive = queue.cancelActive;
        queue.cancelActive = false;
        queue.activeTask = null;
        runningQueues.remove(queue);
        // A delay of -1 means the task is done; any other delay is passed to reschedule unless the
        // run was cancelled or the queue is shut down.
        if (delay != -1L && !cancelActive && !queue.shutdown) {
            queue.reschedule(task, delay, true);
        }
        // The queue goes back to readyQueues only if it still has pending tasks, which may include
        // the one just rescheduled.
        if (!queue.futureTasks.isEmpty()) {
            readyQueues.add(queue);
        }
    }

    /** Returns the next task that is due, waiting for the earliest scheduled one; null when nothing is queued. */
    public final Task4 awaitTask() {
        byte[] bytes = Util2.BYTES;
        while (true) {
            if (readyQueues.isEmpty()) {
                return null;
            }
            long nanoTime = System.nanoTime();
            int size = readyQueues.size();
            long minDelay = Long.MAX_VALUE;
            Task4 task = null;
            boolean multipleEligible = false;

            // Only the first future task of each ready queue is looked at.
            for (int i = 0; i < size; i++) {
                Task4 candidate = (Task4) ((TaskQueue) readyQueues.get(i)).futureTasks.get(0);
                // The delay is clamped at zero: a task due at now plus 3 ms gives 3000000, and an
                // overdue one gives 0, which makes it eligible.
                long d = Math.max(0L, candidate.nextExecuteNanos - nanoTime);
                if (d > 0L) {
                    minDelay = Math.min(d, minDelay);
                } else {
                    // Finding a second due task ends the scan; a second worker is started below to
                    // take it.
                    if (task != null) {
                        multipleEligible = true;
                        break;
                    }
                    task = candidate;
                }
            }

            if (task != null) {
                byte[] readyBytes = Util2.BYTES;
                Task4 readyTask = task;
                readyTask.nextExecuteNanos = -1L;
                TaskQueue queue = readyTask.queue;
                // The task leaves its queue's future list and the queue moves from ready to
                // running, so no other worker takes a task from this queue until afterRun.
                queue.futureTasks.remove(readyTask);
                readyQueues.remove(queue);
                queue.activeTask = readyTask;
                runningQueues.add(queue);
                // Another worker starts when a second task is due, or when no thread is waiting to
                // watch the ready queues that remain.
                if (multipleEligible || !waiting && !readyQueues.isEmpty()) {
                    ((ThreadPoolExecutor) backend.executor).execute(runnable);
                }
                return readyTask;
            }

            // Only one thread waits. Others return null, but first wake the waiter if a task is
            // now due sooner than its deadline: a waiter sleeping until now plus 10 ms is woken
            // when a task falls due in 2 ms.
            if (waiting) {
                if (minDelay < nextExecuteNanos - nanoTime) {
                    notify();
                }
                return null;
            }

            waiting = true;
            // The sleep is split into whole milliseconds and leftover nanoseconds for wait(long,
            // int): a minDelay of 2500000 gives 2 ms and 500000 ns.
            nextExecuteNanos = nanoTime + minDelay;
            try {
                long millis = minDelay / 1000000L;
                long nanos = minDelay - 1000000L * millis;
                if (millis > 0L || minDelay > 0L) {
                    wait(millis, (int) nanos);
                }
            } catch (InterruptedException interruptedException) {
                // On interrupt, every running and ready queue is cancelled, and ready queues left
                // empty are dropped; the loop then starts again.
                for (int i = runningQueues.size() - 1; -1 < i; i--) {
                    ((TaskQueue) runningQueues.get(i)).cancelAll();
                }
                // Going backwards lets readyQueues.remove(i) run without skipping any element.
                for (int i = readyQueues.size() - 1; -1 < i; i--) {
                    TaskQueue queue = (TaskQueue) readyQueues.get(i);
                    queue.cancelAll();
                    if (queue.futureTasks.isEmpty()) {
                        readyQueues.remove(i);
                    }
                }
            } finally {
                // waiting is cleared however the wait ends, so the next pass can wait again.
                waiting = false;
            }
        }
    }

    /**
     * Updates a queue's ready state after its tasks change, then starts coordination. A queue with
     * an active task is left alone, because afterRun puts it back.
     */
    public final void kickCoordinator(TaskQueue queue) {
        byte[] bytes = Util2.BYTES;
        if (queue.activeTask == null) {
            if (!queue.futureTasks.isEmpty()) {
                if (!readyQueues.contains(queue)) {
                    readyQueues.add(queue);
                }
            } else {
                readyQueues.remove(queue);
            }
        }

        // A waiting thread is only woken to work out its deadline again; no extra worker is
        // started.
        if (waiting) {
            notify();
            return;
        }
        ((ThreadPoolExecutor) backend.executor).execute(runnable);
    }

    public final TaskQueue newQueue() {
        int id;
        synchronized (this) {
            // Ids are taken under the lock, so callers at the same time get distinct names such as
            // "10000" and "10001".
            id = nextId++;
        }

        return new TaskQueue(this, Helpers.concat("", String.valueOf(id)));
    }
}
