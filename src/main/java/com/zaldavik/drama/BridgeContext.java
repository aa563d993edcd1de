package com.zaldavik.drama;

/** Where a script of the ad-quality monitor runs: it resolves the classes the script names. */
public final class BridgeContext {
    public ClassResolver classResolver;
}
