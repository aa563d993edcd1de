package com.zaldavik.drama;

/**
 * A method handle of the ad-quality interpreter; SortComparator2 kind 15 orders them by {@link #priority()}.
 */
public abstract class Metadata2 {
    public abstract int priority();

    /** The handle's name, as failures are logged. */
    public String name;

    /** Calls the handle for {@code responder} on {@code receiver} with {@code args}, in {@code context}. */
    public abstract BridgeStatus dispatch(BridgeResponder responder, Object receiver, BridgeContext context, java.util.List args);
}
