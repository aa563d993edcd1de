/*
 * Supplies, on each get, whether both stored nodes are currently nodes of the Guava network; it
 * tests node membership only, not whether an edge joins them.
 */
package com.zaldavik.drama;

import com.google.common.base.Supplier;
import com.google.common.graph.AbstractNetwork;
import com.google.common.graph.Network;

public final class EdgePresenceSupplier implements Supplier {
    public final AbstractNetwork network;
    public final Object nodeA;
    public final Object nodeB;

    public EdgePresenceSupplier(AbstractNetwork network, Object obj, Object obj2) {
        this.network = network;
        this.nodeA = obj;
        this.nodeB = obj2;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        Network network = this.network;
        // Evaluated on every call rather than cached, so the answer reflects the network as it is
        // then.
        return Boolean.valueOf(network.nodes().contains(this.nodeA) && network.nodes().contains(this.nodeB));
    }
}
