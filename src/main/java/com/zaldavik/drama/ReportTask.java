package com.zaldavik.drama;

/** An exception to report to the exception monitor (ActionRunnable6 kind 27, CrashHandler.report): its source and the throwable. */
public final class ReportTask {
    public final String adSource;
    public final String adSourceId;
    public final Throwable throwable;

    public ReportTask(String adSource, String adSourceId, Throwable throwable) {
        this.adSource = adSource;
        this.adSourceId = adSourceId;
        this.throwable = throwable;
    }
}
