/*
 * Guava Function that maps an edge of the network to its endpoint pair, its source node or its
 * target node, picked by the int given at construction.
 */
package com.zaldavik.drama;

import com.google.common.base.Function;
import com.google.common.graph.Network;

public final class IncidentNodeFunction implements Function {
    public final Network network;
    public final int varTypeBits;

    public IncidentNodeFunction(Network network, int i) {
        this.varTypeBits = i;
        this.network = network;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.varTypeBits;
        Network network = this.network;
        // source() and target() need a directed pair, since Guava's EndpointPair throws
        // UnsupportedOperationException for unordered ones; any value besides 0 and 1 returns the
        // target.
        switch (i) {
            case 0:
                return network.incidentNodes(obj);
            case 1:
                return network.incidentNodes(obj).source();
            default:
                return network.incidentNodes(obj).target();
        }
    }
}
