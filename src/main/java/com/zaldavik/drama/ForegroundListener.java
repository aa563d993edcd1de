package com.zaldavik.drama;

/** Told of a change of state (ActivityRecreator: whether a new app locale took effect). */
public interface ForegroundListener {
    void onForegroundChanged(Object value);
}
