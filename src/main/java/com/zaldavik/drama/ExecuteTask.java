package com.zaldavik.drama;

import java.util.LinkedHashMap;

/** A script task of the ad-quality monitor: its executor, context, values and the step to run when done. */
public final class ExecuteTask {
    public final Executor executor;
    public final Object context;
    public final LinkedHashMap cache;
    public final AdQualityTask callback;

    public ExecuteTask(Executor executor, Object context, LinkedHashMap cache, AdQualityTask callback) {
        this.executor = executor;
        this.context = context;
        this.cache = cache;
        this.callback = callback;
    }

    public interface Executor {
        void execute(Object context, LinkedHashMap cache, AdQualityTask callback);
    }
}
