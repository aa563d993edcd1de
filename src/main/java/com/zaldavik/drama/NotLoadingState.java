/*
 * A pagination state holding whether the end of pagination has been reached, kept in the inherited
 * enabled flag. equals, hashCode and toString all use only that flag, so two instances with the
 * same flag compare equal.
 */
package com.zaldavik.drama;

public final class NotLoadingState extends Toggleable {
    public NotLoadingState(boolean endOfPaginationReached) {
        super(endOfPaginationReached);
    }

    @Override
    public boolean equals(Object other) {
        // Uses instanceof, so null and other Toggleable subclasses compare unequal.
        if (other instanceof NotLoadingState) {
            boolean otherEndOfPaginationReached = ((NotLoadingState) other).enabled;
            return this.enabled == otherEndOfPaginationReached;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(enabled);
    }

    @Override
    public String toString() {
        boolean endOfPaginationReached = this.enabled;
        return "NotLoading(endOfPaginationReached=" + endOfPaginationReached + ")";
    }
}
