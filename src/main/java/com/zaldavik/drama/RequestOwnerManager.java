package com.zaldavik.drama;

/** What a {@link GlideRequestBuilder}'s requests are released through (TaskRunner2 kind 5). */
public interface RequestOwnerManager {
    void release(GlideRequestBuilder builder);
}
