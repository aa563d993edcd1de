package com.zaldavik.drama;

/** The owner of a set of image requests; {@link CacheCleaner2} restarts them under its lock. */
public final class GlideRequestBuilder {
    public RequestOwnerManager manager;
}
