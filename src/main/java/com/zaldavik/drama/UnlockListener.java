package com.zaldavik.drama;

/** Told when the episode the player asked to unlock has been unlocked. */
public interface UnlockListener {
    void onShortPlayUnlocked();
}
