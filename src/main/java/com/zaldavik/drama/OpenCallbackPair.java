package com.zaldavik.drama;

/** The two receivers of an ad's open result, the session's listener. */
public final class OpenCallbackPair implements SessionListener {
    public final AdCallbackReceiver positive;
    public final AdCallbackReceiver negative;

    public OpenCallbackPair(AdCallbackReceiver positive, AdCallbackReceiver negative) {
        this.positive = positive;
        this.negative = negative;
    }
}
