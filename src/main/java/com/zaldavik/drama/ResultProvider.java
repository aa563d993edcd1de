package com.zaldavik.drama;

/**
 * Returns an untyped Object for the query, so the caller must know what type to expect.
 */
public interface ResultProvider {
    Object get(ResultQuery value);
}
