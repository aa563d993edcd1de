/*
 * Wraps a Throwable in a Toggleable built with false, giving value equality and a hash over
 * endOfPaginationReached and the error.
 */
package com.zaldavik.drama

class ErrorEvent(
    val error: Throwable
) : Toggleable(false) {

    override fun equals(other: Any?): Boolean =
        other is ErrorEvent &&
            endOfPaginationReached == other.endOfPaginationReached &&
            error == other.error

    override fun hashCode(): Int = endOfPaginationReached.hashCode() + error.hashCode()

    override fun toString(): String =
        "Error(endOfPaginationReached=$endOfPaginationReached, error=$error)"
}
