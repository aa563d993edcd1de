package com.zaldavik.drama;

/** Takes the callbacks a header map registers ({@link HeaderMultiMap#registerCallback}). */
public interface CallbackRegistrar {
    void register(IndexedCallback callback);
}
