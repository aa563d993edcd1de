package com.zaldavik.drama;

/** What ReportingSessionHandler attaches to a merger; nothing tells what the attachment did, so it keeps nothing. */
public final class MergerUtils {
    private MergerUtils() {
    }

    public static void attach(FilterMerger merger, Object target, Object identifier) {
    }
}
