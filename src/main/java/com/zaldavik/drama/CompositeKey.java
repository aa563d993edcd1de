/*
 * Base class for handlers that pair a left and a right ChainedHandler with an operator text
 * supplied by subclasses through describe(). Equality and hashing combine super.equals with the
 * two operands. toString prints them as "left op right".
 */
package com.zaldavik.drama;

public abstract class CompositeKey extends ChainedHandler {
    public final ChainedHandler left;
    public final ChainedHandler right;

    public abstract String describe();

    public CompositeKey(ChainedHandler left, ChainedHandler right) {
        this.left = left;
        this.right = right;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The cast below requires super.equals to have already rejected objects that are not
        // CompositeKey. Otherwise it throws ClassCastException.
        if (!super.equals(obj)) {
            return false;
        }
        CompositeKey that = (CompositeKey) obj;
        ChainedHandler chainedHandler = this.left;
        if (chainedHandler == null ? that.left != null : !chainedHandler.equals(that.left)) {
            return false;
        }
        ChainedHandler chainedHandler2 = this.right;
        ChainedHandler chainedHandler3 = that.right;
        if (chainedHandler2 != null) {
            return chainedHandler2.equals(chainedHandler3);
        }
        if (chainedHandler3 == null) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        ChainedHandler chainedHandler = this.left;
        // The hash is 31 times the left hash plus the right hash, with null counting as 0. For
        // example, left hash 2 and right hash 5 give 67.
        int iHashCode = (chainedHandler != null ? chainedHandler.hashCode() : 0) * 31;
        ChainedHandler chainedHandler2 = this.right;
        return iHashCode + (chainedHandler2 != null ? chainedHandler2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return this.left + " " + describe() + " " + this.right;
    }
}
