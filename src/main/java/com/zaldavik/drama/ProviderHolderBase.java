package com.zaldavik.drama;

/** A provider binding that hands out its {@link EventDispatcher} ({@link ProviderHolder}). */
public abstract class ProviderHolderBase {
    public abstract EventDispatcher getProvider();
}
