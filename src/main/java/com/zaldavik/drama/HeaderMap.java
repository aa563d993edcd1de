package com.zaldavik.drama;

/**
 * The headers of a request being built ({@link JobHolder}, {@link RequestWrapper}): each name, matched
 * without regard to case, with its list of values.
 */
public final class HeaderMap extends HeaderMultiMap {
    public HeaderMap(int kind) {
        super(kind);
    }

    /** A header map is no loader: it takes no model. */
    @Override
    public boolean accepts(MarkerInterface3 model) {
        return false;
    }
}
