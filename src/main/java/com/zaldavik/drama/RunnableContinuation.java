package com.zaldavik.drama;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Runnable continuation. Wraps a Runnable to act as a Google Task
 * continuation and as an AppLovin completion callback.
 */
public final class RunnableContinuation implements Continuation, com.applovin.impl.u4.b {
    public final Runnable task;

    public RunnableContinuation(Runnable runnable) {
        this.task = runnable;
    }

    @Override
    public void a(boolean z, Object obj, Object obj2) {
        com.applovin.impl.u4.z2Z5z(this.task, z, obj, obj2);
    }

    @Override
    public Object then(Task completedTask) {
        this.task.run();
        return Tasks.forResult(null);
    }
}
