/*
 * An IOException type whose constructors pass a message and cause on to IOException.
 */
package com.zaldavik.drama;

import java.io.IOException;

public class ExtendedIOException extends IOException {
    public ExtendedIOException(String message) {
        super(message);
    }

    public ExtendedIOException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Uses the cause's own message rather than its toString, and leaves the message null when
     * cause is null.
     */
    public ExtendedIOException(Throwable cause) {
        super(cause != null ? cause.getMessage() : null, cause);
    }
}
