package com.zaldavik.drama;

/** A configuration call (AdQualityTask kinds 7, 9): its listener is registered, then the call is applied. */
public final class ScheduledCall {
    public final Call call;

    public ScheduledCall(Call call) {
        this.call = call;
    }

    public static final class Call {
        public final Object listener;

        public Call(Object listener) {
            this.listener = listener;
        }
    }
}
