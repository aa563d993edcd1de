package com.zaldavik.drama;

/** A provider binding that hands out its {@link EventDispatcher} ({@link ProviderHolder2}). */
public abstract class ProviderBase {
    public abstract EventDispatcher getDispatcher();
}
