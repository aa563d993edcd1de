package com.zaldavik.drama;

/**
 * An SVG element with its bounding box, null until it is measured
 */
public abstract class PendingJobHolder extends EvaluationContext {
    public Box pendingJob = null;
}
