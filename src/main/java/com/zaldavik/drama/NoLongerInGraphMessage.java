/*
 * Builds the message for an element that has left a graph only when get is called. Kinds 0 and 1
 * give the same node message, and any other kind gives the edge message.
 */
package com.zaldavik.drama;

import com.google.common.base.Supplier;

public final class NoLongerInGraphMessage implements Supplier {

    public final int kind;

    public final Object element;

    public NoLongerInGraphMessage(Object obj, int i) {
        this.kind = i;
        this.element = obj;
    }

    @Override
    public final Object get() {
        // String.format runs only inside get, so no message is built unless a caller asks for one.
        switch (this.kind) {
            case 0:
                return String.format("Node %s that was used to generate this set is no longer in the graph.", this.element);
            case 1:
                return String.format("Node %s that was used to generate this set is no longer in the graph.", this.element);
            default:
                return String.format("Edge %s that was used to generate this set is no longer in the graph.", this.element);
        }
    }
}
