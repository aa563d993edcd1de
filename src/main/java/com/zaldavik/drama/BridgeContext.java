package com.zaldavik.drama;

/** Where a script of the ad-quality monitor runs: it resolves the classes the script names, and logs under its tag. */
public final class BridgeContext {
    public ClassResolver classResolver;
    public String tag;

    public String getTag() {
        return this.tag;
    }
}
