package com.zaldavik.drama;

import java.util.ArrayList;

/**
 * Holds a stack of lists together with the current index into it.
 */
public final class NestedListBuffer {
    // Stack of ArrayLists
    public final ArrayList buffers;
    
    // Current index in the stack
    public int index;
    
    /**
     * Constructs a new NestedListBuffer with initial state.
     * Initializes the stack with one empty ArrayList at index 0.
     */
    public NestedListBuffer() {
        this.buffers = new ArrayList<>();
        this.index = 0;
        // Add initial empty list at index 0
        buffers.add(0, new ArrayList());
    }
}
