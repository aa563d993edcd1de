/*
 * Wraps a ClearFocusAction as a ValueContainer and keeps it in the target field.
 */
package com.zaldavik.drama;

public final class StateHolder3 extends ValueContainer {
    public final ClearFocusAction target;

    public StateHolder3(ClearFocusAction clearFocusAction) {
        this.target = clearFocusAction;
    }
}
