/*
 * Unchecked exception that wraps any cause under one fixed message naming non-Glide code.
 */
package com.zaldavik.drama;

public final class UnexpectedException extends RuntimeException {
    private static final long serialVersionUID = -7530898992688511851l;

    public UnexpectedException(Throwable th) {
        super("Unexpected exception thrown by non-Glide code", th);
    }
}
