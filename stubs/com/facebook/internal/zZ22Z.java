// Stand-in for the Facebook SDK (com.facebook: core, app events, login, share), whose obfuscated
// names the app calls; declares only what the app uses. No Graph server: nothing is sent.
package com.facebook.internal;

/**
 * A class that several unrelated small classes were merged into; the app uses it as a holder
 * (fields of any type) and as the listed callbacks. Kinds are not known to the stand-in: it keeps
 * what it is given and does nothing else.
 */
public class zZ22Z implements Runnable, j.drama.play.jowosdk.sdk.Callback<Object> {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public zZ22Z(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public void run() {
    }

    public Object fourth;
    public Object fifth;

    /** As the JOWO SDK's answer callback (DramaDetailProducer's five values): keeps them, answers nothing. */
    public zZ22Z(Object first, Object second, Object third, Object fourth, Object fifth) {
        this(first, second, third, 0);
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public void result(j.drama.play.jowosdk.sdk.Result<Object> result) {
    }
}
