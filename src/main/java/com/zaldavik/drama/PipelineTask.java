/*
 * Captures a pipeline, a component, a bind-data map, a wrapper and a key/value pair, so that a
 * static method of com.mbridge.msdk.config.component.pipeline.a can be run later as a Runnable.
 * taskType picks which of two such methods run calls. Both receive the same six arguments in the
 * same order.
 */
package com.zaldavik.drama;

import java.util.Map;

public final class PipelineTask implements Runnable {
    public final int taskType;
    public final com.mbridge.msdk.config.component.pipeline.a pipeline;
    public final com.mbridge.msdk.config.component.base.b component;
    /**
     * The map is stored as given, so changes the caller makes before run executes are seen by the
     * call.
     */
    public final Map bindData;
    public final com.mbridge.msdk.config.dynamic.binddata.wrapper.a wrapper;
    public final String key;
    public final String value;

    /**
     * taskType is the last constructor argument, but it is stored in the first field.
     */
    public PipelineTask(
            com.mbridge.msdk.config.component.pipeline.a pipeline,
            com.mbridge.msdk.config.component.base.b component,
            Map bindData,
            com.mbridge.msdk.config.dynamic.binddata.wrapper.a wrapper,
            String key, String value, int taskType) {

        this.taskType = taskType;
        this.pipeline = pipeline;
        this.component = component;
        this.bindData = bindData;
        this.wrapper = wrapper;
        this.key = key;
        this.value = value;
    }

    @Override
    public final void run() {
        // Only taskType 0 runs z2Z5z. Any other value, negative ones included, runs z2zz.
        switch (this.taskType) {
            case 0:
                com.mbridge.msdk.config.component.pipeline.a.z2Z5z(
                        this.pipeline,
                        this.component,
                        this.bindData,
                        this.wrapper,
                        this.key,
                        this.value
                );
                break;
            default:
                com.mbridge.msdk.config.component.pipeline.a.z2zz(
                        this.pipeline,
                        this.component,
                        this.bindData,
                        this.wrapper,
                        this.key,
                        this.value
                );
                break;
        }
    }
}
