/*
 * Checked exception that carries only a message, with no cause.
 */
package com.zaldavik.drama;

public final class ValidationException extends Exception {

    public ValidationException(String message) {
        super(message);
    }
}
