package com.zaldavik.drama;

/**
 * One step of the ad-quality monitor chained behind another (AdQualityTask): kind 14 runs the ready step it was given
 * once the configuration is loaded (through AdQualityTask kind 15); kind 7 hands its message to the dispatcher and
 * then runs its callback. The other kinds (10, 11 a session's result or event for the execution context, 20 a
 * tracking request) keep what they are given: no line of the tree tells their step.
 */
public final class ChainedTask extends SafeRunnable {
    public final Object target;
    public final Object argument;
    public final Object extra;
    public final int kind;

    public ChainedTask(Object target, Object argument, Object extra, int kind) {
        super();
        this.target = target;
        this.argument = argument;
        this.extra = extra;
        this.kind = kind;
    }

    @Override
    public final void runTask() {
        switch (this.kind) {
            case 7:
                ((MessageDispatcher) this.target).dispatch((String) this.argument);
                ((Runnable) this.extra).run();
                return;
            case 14:
                ThreadHelper.runOnMainThread(new AdQualityTask(this, 15));
                return;
            default:
                return;
        }
    }
}
