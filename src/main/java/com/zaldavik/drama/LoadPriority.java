package com.zaldavik.drama;

/** How urgent an image load is ({@link BaseRequestOptions#priority}; lowPriority() lowers it): the fetchers' order. */
public enum LoadPriority {
    NORMAL,
    LOW
}
