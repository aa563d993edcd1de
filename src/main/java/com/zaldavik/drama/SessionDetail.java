package com.zaldavik.drama;

/**
 * What a {@link SessionStateTracker} tells of a STARTED session; {@link SessionStateTracker#buildMessage} picks its
 * message by their order: one with the app, tag and subtitle, one with the app and tag, three fixed ones.
 */
public enum SessionDetail {
    NONE,
    WITH_SUBTITLE,
    WITH_TAG,
    FIXED_FIRST,
    FIXED_SECOND,
    FIXED_THIRD
}
