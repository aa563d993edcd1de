/*
 * A load state whose equality, hash and text depend only on the inherited enabled flag, which is
 * passed in as endOfPaginationReached.
 */
package com.zaldavik.drama;

public final class NoneLoadState extends Toggleable {

    /**
     * Shared instance for the false case. Because equals compares only the flag, any other
     * instance built with false still equals it.
     */
    public static final NoneLoadState NONE = new NoneLoadState(false);

    public NoneLoadState(boolean endOfPaginationReached) {
        super(endOfPaginationReached);
    }

    @Override
    public final boolean equals(Object o) {
        return (o instanceof NoneLoadState) && this.enabled == ((NoneLoadState) o).enabled;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public final String toString() {
        return "None(endOfPaginationReached=" + this.enabled + ")";
    }
}
