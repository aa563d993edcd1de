package com.zaldavik.drama;

/**
 * Executes tasks with an invocation context.
 */
public interface TaskExecutor {

    /**
     * Hands the given callable and invocation context over for execution.
     *
     * @param context the invocation context
     * @param callable the callable to execute
     */
    void dispatch(InvocationContext context, Runnable callable);

    /** Runs [task] on the shared background thread ([TaskRunner]). */
    static void execute(Runnable task) {
        TaskRunner.execute(task);
    }

}
