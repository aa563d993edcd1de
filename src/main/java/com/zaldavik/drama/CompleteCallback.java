/*
 * Holds one shared Charset, looked up by name once, when the class is first initialized.
 */
package com.zaldavik.drama;

/**
 * A task that reports completion to its owner when run, always passing false.
 */
public final class CompleteCallback implements Task2 {

    public final CompletionTarget owner;

    public CompleteCallback(CompletionTarget owner2) {
        this.owner = owner2;
    }

    @Override
    public final void execute() {
        this.owner.onComplete(false);
    }
}
