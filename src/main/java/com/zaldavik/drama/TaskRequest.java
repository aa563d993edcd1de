package com.zaldavik.drama;

/** A request to execute a script task (AdQualityTask kind 10). */
public final class TaskRequest {
    public final ExecuteTask task;

    public TaskRequest(ExecuteTask task) {
        this.task = task;
    }
}
