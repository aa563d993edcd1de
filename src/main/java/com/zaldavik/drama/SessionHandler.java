package com.zaldavik.drama;

import android.content.Context;

/**
 * The base of ReportingSessionHandler: it keeps what it is built with and its {@link #identifier}; a subclass
 * prepares the merger it is handed.
 */
public abstract class SessionHandler {
    public final Alignment3 owner;
    public final Context context;
    public final SessionTracker tracker;
    public final RoundedBorderDrawer drawer;
    public Object identifier;

    public SessionHandler(Alignment3 owner, Context context, SessionTracker tracker, RoundedBorderDrawer drawer) {
        this.owner = owner;
        this.context = context;
        this.tracker = tracker;
        this.drawer = drawer;
    }

    public abstract FilterMerger prepareMerger(FilterMerger merger);
}
