/*
 * Task continuation that ignores the finished task and runs a stored Callable, returning its value
 * either wrapped in a completed task or as a task already.
 */
package com.zaldavik.drama;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;

public final class CallableContinuation implements Continuation {
    // 0 wraps the callable's result in a completed task; other kinds return the callable's own task
    public final int kind;
    public final Callable callable;

    public CallableContinuation(Callable callable, int i) {
        this.kind = i;
        this.callable = callable;
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) throws Exception {
        switch (this.kind) {
            case 0:
                // Tasks.forResult gives an already-completed task holding the callable's value. In
                // the other branches the callable must itself return a Task, or the cast throws
                // ClassCastException.
                return Tasks.forResult(this.callable.call());
            case 1:
                return (Task) this.callable.call();
            case 2:
                return (Task) this.callable.call();
            default:
                return (Task) this.callable.call();
        }
    }
}
