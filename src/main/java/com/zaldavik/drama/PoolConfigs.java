package com.zaldavik.drama;

/**
 * Holds two predefined ArrayPoolFactory instances.
 */
public abstract class PoolConfigs {
    
    /**
     * Default instance, created with (1000, 3).
     */
    public static final ArrayPoolFactory defaultPolicy = new ArrayPoolFactory(1000, 3);
    
    /**
     * Fallback instance, created with (1000, 2).
     */
    public static final ArrayPoolFactory fallbackPolicy = new ArrayPoolFactory(1000, 2);
    
}
