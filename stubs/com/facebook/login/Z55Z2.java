// Stand-in for the Facebook SDK (com.facebook: core, app events, login, share), whose obfuscated
// names the app calls; declares only what the app uses. No Graph server: nothing is sent.
package com.facebook.login;

/**
 * A class that several unrelated small classes were merged into; the app uses it as a holder
 * (fields of any type) and as the listed callbacks. Kinds are not known to the stand-in: it keeps
 * what it is given and does nothing else.
 */
public class Z55Z2 implements j.drama.play.jowosdk.sdk.Callback<Object> {
    public final Object first;
    public final Object second;
    public final Object third;

    public Z55Z2(int kind, Object first, Object second) {
        this.first = kind;
        this.second = first;
        this.third = second;
    }

    public Z55Z2(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /** As the JOWO SDK's answer callback (FeedRequestProducer's kind 3): keeps nothing, answers nothing. */
    @Override
    public void result(j.drama.play.jowosdk.sdk.Result<Object> result) {
    }
}
