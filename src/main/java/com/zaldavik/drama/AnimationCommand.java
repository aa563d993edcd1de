package com.zaldavik.drama;

/** Command to an animator; value is its JSON name. */
public enum AnimationCommand {
    START("start"),
    STOP("stop"),
    PAUSE("pause"),
    RESUME("resume"),
    CANCEL("cancel"),
    RESET("reset");

    public final String value;

    AnimationCommand(String value) {
        this.value = value;
    }
}
