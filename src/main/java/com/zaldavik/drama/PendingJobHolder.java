package com.zaldavik.drama;

/**
 * 持有一个可为空的待处理任务的基类
 */
public abstract class PendingJobHolder extends EvaluationContext {
    public JobHandle pendingJob = null;
}
