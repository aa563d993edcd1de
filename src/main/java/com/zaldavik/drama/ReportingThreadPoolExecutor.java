package com.zaldavik.drama;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The thread pool of an ad network's SDK as the ad quality monitor hooks it (ThreadPoolTaskFactory kind 0):
 * every task handed to it is reported to the owner, then run by the pool it wraps.
 */
public final class ReportingThreadPoolExecutor extends ThreadPoolExecutor implements ValueProvider {
    public final AdRequestHandlerImpl owner;

    public final ThreadPoolExecutor executor;

    public final ExecutionContext logger;

    public ReportingThreadPoolExecutor(AdRequestHandlerImpl owner, ThreadPoolExecutor executor, ExecutionContext logger) {
        super(executor.getCorePoolSize(), executor.getMaximumPoolSize(), executor.getKeepAliveTime(TimeUnit.NANOSECONDS),
                TimeUnit.NANOSECONDS, new LinkedBlockingQueue<Runnable>(), executor.getThreadFactory(),
                executor.getRejectedExecutionHandler());
        this.owner = owner;
        this.executor = executor;
        this.logger = logger;
    }

    @Override
    public final void execute(Runnable command) {
        this.owner.onInvoke((ValueProvider) this, this.logger, StringFog.decrypt("", ""), new Object[] { command });
        this.executor.execute(command);
    }

    @Override
    public final Object getValue() {
        return this;
    }
}
