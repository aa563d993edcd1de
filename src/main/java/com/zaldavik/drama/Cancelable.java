/*
 * Contract for work that can be stopped and asked whether it has terminated.
 */
package com.zaldavik.drama;

public interface Cancelable {
    void cancel();

    boolean isTerminated();
}
