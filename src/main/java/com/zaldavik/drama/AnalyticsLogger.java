package com.zaldavik.drama;

/**
 * HeaderMultiMap subclass built from a string and an int. It has a shared DEFAULT instance and a d
 * method that forwards to a tag-scoped Logger2.
 */
public final class AnalyticsLogger extends HeaderMultiMap {

    public static final AnalyticsLogger DEFAULT = new AnalyticsLogger(ByteStrings.decode(new byte[]{}, TextCharsets.DEFAULT), 0);

    public AnalyticsLogger(String s, int i) { super(s, i); }

    /** Writes [message] to the app's log under [tag]. */
    public void d(String tag, String message) {
        Logger2.INSTANCE.withTag(tag).d(message);
    }
}
