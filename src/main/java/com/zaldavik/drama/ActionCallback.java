package com.zaldavik.drama;

/**
 * Parameterless action callback.
 */
public interface ActionCallback {
    void execute();
}
