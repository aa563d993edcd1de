package com.zaldavik.drama;

/** A node of an ad-quality monitor's call chain, linked to the next. */
public final class ChainNode {
    public ChainNode next;
}
