package com.zaldavik.drama;

/** The optional follow-up of a view that {@link CallbackRunnable2} hides. */
public interface DispatchingAction {
    void invoke();
}
