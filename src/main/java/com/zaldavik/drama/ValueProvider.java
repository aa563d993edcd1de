package com.zaldavik.drama;

/**
 * Interface for objects that can provide a value.
 * Simple contract for getting a value of any type.
 */
public interface ValueProvider {
    /**
     * Gets the value from this provider.
     * 
     * @return The provided value (type determined by implementation)
     */
    Object getValue();
}
