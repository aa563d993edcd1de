package com.zaldavik.drama;

/**
 * Interface for receiving progress change callbacks.
 */
public interface ProgressChangeListener {
    
    /**
     * Called when progress changes.
     * 
     * @param current Current progress value
     * @param total Total progress value (or max)
     */
    public void onProgressChanged(int current, int total);
    
}
