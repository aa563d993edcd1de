package com.zaldavik.drama;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;

/** The image requests of one owner ({@link GlideRequestBuilder}): all of them, those held while paused, and whether it is paused. */
public final class RequestStateTracker {
    public final Set requests = Collections.newSetFromMap(new WeakHashMap());
    public final HashSet pendingRequests = new HashSet();
    public boolean paused;
}
