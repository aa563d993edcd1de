/*
 * Represents a closed state with an optional cause; two instances are equal exactly when their
 * causes are equal, and a null cause hashes to zero.
 */
package com.zaldavik.drama

class ClosedState(val cause: Throwable?) : CloseState {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ClosedState) {
            return false
        }
        if (cause != other.cause) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return cause?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "Closed(cause=$cause)"
    }


}
