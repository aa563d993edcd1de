/*
 * StateChange variant that carries a single StateSnapshot as its state.
 */
package com.zaldavik.drama;

public final class StateHolder2 extends StateChange {
    public final StateSnapshot state;

    public StateHolder2(StateSnapshot state) {
        this.state = state;
    }
}
