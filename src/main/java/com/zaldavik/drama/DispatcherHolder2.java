/*
 * Fragment that creates one EventDispatcher bound to itself, with kind 0, when it is constructed,
 * and returns that same instance on every getFragmentCallbacks call.
 */
package com.zaldavik.drama;

public final class DispatcherHolder2 extends DelegateFragment {
    public final EventDispatcher dispatcher = new EventDispatcher(this, 0);

    @Override
    public final EventDispatcher getFragmentCallbacks() {
        return this.dispatcher;
    }
}
