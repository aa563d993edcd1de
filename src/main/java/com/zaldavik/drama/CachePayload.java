package com.zaldavik.drama;

/** What a disk cache ({@link CacheStore}) is asked to store under a key: the writer of the cached data. */
public interface CachePayload {
}
