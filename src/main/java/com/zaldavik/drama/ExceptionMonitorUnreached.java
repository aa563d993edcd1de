package com.zaldavik.drama;

/*
 * The end of ExceptionMonitor's constructor, moved here unchanged and excluded from the build: it registers the monitor
 * with the crash monitor SDK's own event queue and starts that SDK's worker tasks (ApmEvent, ApmQueue,
 * StartupTask.INSTANCE, BoundedCache: declared nowhere in the tree, and nothing in the app reads them).
 */
final class ExceptionMonitorUnreached {
    final InterstitialLoadCallback2 config = new InterstitialLoadCallback2();

    ExceptionMonitorUnreached() {
        ApmEvent adItem = new ApmEvent();
        adItem.listener = this;
        ApmQueue.events.add(adItem);
        ProcessTraceHelper.getWorker().postDelayed(StartupTask.INSTANCE, 100L);
        ProcessTraceHelper.getWorker().post(new BoundedCache(6));
        ApmEvent.registry.put(this.config.adUnitId, adItem);
    }
}
