// Stand-in for the AppsFlyer SDK (com.appsflyer): declares only what the app calls; events are not sent anywhere.
package com.appsflyer.internal;

/**
 * A class that several unrelated small classes were merged into; the app uses it as a task.
 * Kinds are not known to the stand-in: it keeps what it is given and does nothing else.
 */
public class zZ5Z5 implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public zZ5Z5(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
