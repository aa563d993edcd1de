/*
 * Declares a no-argument callback whose execute method runs a single action.
 */
package com.zaldavik.drama;

public interface ActionCallback2 {
    void execute();
}
