package com.zaldavik.drama;

import java.util.ArrayList;

/** Runs a node of an ad-quality monitor's call chain, with the node after it and the steps running. */
public interface ChainHandler {
    void handle(ChainNode node, ChainNode next, BridgeContext context, ArrayList chain);
}
