/*
 * Wraps a HolderContent as a BaseTemplate3 and keeps it in the source field.
 */
package com.zaldavik.drama;

public final class HolderWrapper extends BaseTemplate3 {
    public final HolderContent source;

    public HolderWrapper(HolderContent content) {
        this.source = content;
    }
}
