package com.zaldavik.drama;

public final class AnalyticsLogger extends HeaderMultiMap {

    public static final AnalyticsLogger DEFAULT = new AnalyticsLogger(ByteStrings.decode(new byte[]{}, TextCharsets.DEFAULT), 0);

    public AnalyticsLogger(String s, int i) { super(s, i); }
}
