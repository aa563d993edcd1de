package com.zaldavik.drama;

/** The ad-quality monitor's current session: the four values its payloads report of it. */
public final class SessionInfo {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public SessionInfo(Object first, Object second, Object third, Object fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
