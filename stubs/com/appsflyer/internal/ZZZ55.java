// Stand-in for the AppsFlyer SDK (com.appsflyer): declares only what the app calls; events are not sent anywhere.
package com.appsflyer.internal;

/**
 * A class that several unrelated small classes were merged into; the app uses it as a task.
 * Kinds are not known to the stand-in: it keeps what it is given and does nothing else.
 */
public class ZZZ55 implements Runnable {
    public final int kind;

    public ZZZ55(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
