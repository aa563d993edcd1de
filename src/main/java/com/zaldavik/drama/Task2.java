/*
 * Single-method callback whose implementations do their work in the no-argument execute.
 */
package com.zaldavik.drama;

public interface Task2 {

    void execute();
}
