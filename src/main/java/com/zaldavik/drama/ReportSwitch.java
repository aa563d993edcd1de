package com.zaldavik.drama;

/** Whether pending report items are flushed (TaskRunner2 kind 17). */
public final class ReportSwitch {
    public static boolean enabled;

    private ReportSwitch() {}
}
