package com.zaldavik.drama;

/** What a video action does to playback; value is its JSON name. */
public enum AnimationState {
    START("start"),
    PAUSE("pause");

    public static final EnumConverter ACTION_TO_STRING = EnumConverter.Companion.getAnimationStateFormatter();
    public static final EnumConverter STRING_TO_ACTION = EnumConverter.Companion.getAnimationStateParser();

    public final String value;

    AnimationState(String value) {
        this.value = value;
    }
}
