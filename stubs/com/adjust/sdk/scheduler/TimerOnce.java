// Stand-in for the Adjust SDK (com.adjust.sdk): declares only what the app calls; attribution stays local.
package com.adjust.sdk.scheduler;

import com.adjust.sdk.ILogger;

import java.util.concurrent.ScheduledFuture;

public class TimerOnce {
    public ILogger logger;
    public String name;
    public Runnable command;
    public ScheduledFuture<?> waitingTask;
}
