package com.zaldavik.drama;

/** The deferred step a ConnectionPool holds for DeferredAction: execute runs it. */
public interface DeferredTarget extends Runnable {
    static void execute(DeferredTarget target) {
        target.run();
    }
}
