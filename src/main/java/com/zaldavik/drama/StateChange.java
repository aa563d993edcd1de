package com.zaldavik.drama;

/** A change of state; {@link StateHolder2} is the one that carries a {@link StateSnapshot}. */
public abstract class StateChange {
}
