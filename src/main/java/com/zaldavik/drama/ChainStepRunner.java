/*
 * Runs one ChainNode step through a ChainHandler. The step passes the node, its successor and the
 * shared chain list, with this runner kept at the list's head while the handler works.
 */
package com.zaldavik.drama;

import java.util.ArrayList;

public final class ChainStepRunner implements ChainStep {
    public final ArrayList chain;
    public final ChainHandler handler;
    public final ChainNode current;
    public final BridgeContext target;

    public ChainStepRunner(ArrayList arrayList, ChainHandler chainHandler, ChainNode chainNode, BridgeContext bridgeContext) {
        this.chain = arrayList;
        this.handler = chainHandler;
        this.current = chainNode;
        this.target = bridgeContext;
    }

    @Override
    public final void execute() {
        ArrayList arrayList = this.chain;
        // Pushes this runner onto the front of the shared chain so the handler can see the active
        // step, then pops it after handle returns. Nested runners therefore stack in call order.
        arrayList.add(0, this);
        ChainNode method = this.current;
        ChainNode next = method.next;
        this.handler.handle(method, next, this.target, arrayList);
        arrayList.remove(0);
    }
}
