/*
 * Registers a monitored unit and forwards exceptions to a background worker. The constructor fills
 * a config with the unit id, request time, loaded flag and extra strings. It then queues a new
 * event linked back to this monitor, schedules worker tasks and records the event under the unit
 * id. reportException packages the source, id and throwable into a task tagged
 * core_exception_monitor and posts it to the same worker.
 */
package com.zaldavik.drama;

import java.util.HashMap;

public final class ExceptionMonitor {
    public UserDataProvider listener;
    public final HashMap registry;
    public final InterstitialLoadCallback2 config;

    /**
     * Creating a monitor has side effects: it queues an event and posts two worker tasks, one of
     * them delayed by 100 ms.
     */
    public ExceptionMonitor(String adUnitId, long interstitial, String loadedFlag, String... config) {
        this.registry = new HashMap();
        this.config = new InterstitialLoadCallback2();
        this.config.adUnitId = adUnitId;
        this.config.requestTimeMillis = interstitial;
        this.config.loadedFlag = loadedFlag;
        this.config.interstitial = config;
        ApmEvent adItem = new ApmEvent();
        adItem.listener = this;
        ApmEventQueue.events.add(adItem);
        ProcessTraceHelper.getWorker().postDelayed(ApmWorkerTask.INSTANCE, 100L);
        ProcessTraceHelper.getWorker().post(new ApmWorkerTask(6));
        ApmEvent.registry.put(this.config.adUnitId, adItem);
    }

    public final void reportException(String adSource, String adSourceId, Throwable throwable) {
        // Any failure while building or posting the task is swallowed, so reporting an exception
        // never throws back into the caller.
        try {
            EventBus worker = ProcessTraceHelper.getWorker();
            PermissionRequestTask impressionCallback = new PermissionRequestTask();
            impressionCallback.pendingGroups = this;
            impressionCallback.activity = throwable;
            impressionCallback.permissionGroup = adSource;
            impressionCallback.requestCallback = adSourceId;
            impressionCallback.owner = "core_exception_monitor";
            worker.post(impressionCallback);
        } catch (Throwable ignored) {
        }
    }
}
