package com.zaldavik.drama;

/** The state a {@link StateHolder2} carries. */
public final class StateSnapshot {
}
