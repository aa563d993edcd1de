/*
 * A close state that can store a Throwable, read it back and resume.
 */
package com.zaldavik.drama;

public interface ResumableErrorHolder extends CloseState {

    Throwable getError();

    void resume();

    void setError(Throwable th);
}
