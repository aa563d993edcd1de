// Stand-in for the Adjust SDK (com.adjust.sdk): declares only what the app calls; attribution stays local.
package com.adjust.sdk.scheduler;

import com.adjust.sdk.ILogger;

public class TimerCycle {
    public ILogger logger;
    public String name;
    public Runnable command;
}
