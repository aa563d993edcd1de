/*
 * ThrowableWrapper subclass that passes the given cause straight to the parent constructor.
 */
package com.zaldavik.drama;

public final class WrappedException extends ThrowableWrapper {
    public WrappedException(Throwable throwable) {
        super(throwable);
    }
}
