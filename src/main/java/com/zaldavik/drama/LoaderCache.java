package com.zaldavik.drama;

/** A cache of the image loader (memory or disk), as its jobs are given it. */
public interface LoaderCache {
}
