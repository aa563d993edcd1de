package com.zaldavik.drama;

/** VideoPlayer's info callback: a player event [what] with its [extra]; true when it was handled. */
public interface ResultMatcher {
    boolean onInfo(MetricsData data, int what, int extra);
}
