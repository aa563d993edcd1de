package com.zaldavik.drama;

/**
 * Listener interface for short-play unlock callbacks.
 */
public interface ShortPlayUnlockListener {

    /**
     * Called when the short play is unlocked.
     */
    void onShortPlayUnlocked();
}
