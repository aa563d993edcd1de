/*
 * Wraps the first argument according to kind: kind 0 expects a ThreadPoolExecutor and returns a
 * ReportingThreadPoolExecutor, and any other kind expects a HashMap and returns a
 * LoggingFetchManagerMap. Both wrappers receive owner and the execution context.
 */
package com.zaldavik.drama;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ThreadPoolExecutor;

public final class ThreadPoolTaskFactory implements ArgFunction {

    @Override
    public Object apply(ArrayList args, ExecutionContext context) {
        // args must hold at least one element of the type that matches kind; otherwise get(0) or
        // the cast throws.
        switch (kind) {
            case 0: {
                ThreadPoolExecutor executor = (ThreadPoolExecutor) args.get(0);
                return new ReportingThreadPoolExecutor(owner, executor, context);
            }
            default: {
                HashMap authCache = (HashMap) args.get(0);
                return new LoggingFetchManagerMap(owner, authCache, context);
            }
        }
    }

    public final AdRequestHandlerImpl owner;
    public final int kind;

    public ThreadPoolTaskFactory(AdRequestHandlerImpl owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
