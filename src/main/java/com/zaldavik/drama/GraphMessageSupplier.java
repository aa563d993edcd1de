/*
 * Builds a value only when get is called. Kinds 0 and 1 report whether the network still holds
 * element as a node or as an edge. Any other kind formats a message naming two nodes that are gone
 * from the graph.
 */
package com.zaldavik.drama;

import com.google.common.base.Supplier;
import com.google.common.graph.AbstractNetwork;

public final class GraphMessageSupplier implements Supplier {

    public final int kind;

    public final Object context;

    public final Object element;

    public GraphMessageSupplier(AbstractNetwork abstractNetwork, Object obj, int i) {
        this.kind = i;
        this.context = abstractNetwork;
        this.element = obj;
    }

    /**
     * The two-argument form always uses kind 2, the message case, with its first argument as
     * element.
     */
    public GraphMessageSupplier(Object obj, Object obj2) {
        this.kind = 2;
        this.element = obj;
        this.context = obj2;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 need context to be an AbstractNetwork; the result is boxed because
                // Supplier returns an Object.
                return Boolean.valueOf(((AbstractNetwork) this.context).nodes().contains(this.element));
            case 1:
                return Boolean.valueOf(((AbstractNetwork) this.context).edges().contains(this.element));
            default:
                // element fills the first %s and context the second, so obj appears before obj2.
                return String.format("Node %s or node %s that were used to generate this set are no longer in the graph.", this.element, this.context);
        }
    }
}
