package com.zaldavik.drama;

/** Told when the episode the player asked to unlock has been unlocked (the player hosts' name for the unlock listener). */
public interface UnlockCallback extends ShortPlayUnlockListener {
}
