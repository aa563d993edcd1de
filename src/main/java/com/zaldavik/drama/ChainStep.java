package com.zaldavik.drama;

/** One step of an ad-quality monitor's call chain. */
public interface ChainStep {
    void execute();
}
