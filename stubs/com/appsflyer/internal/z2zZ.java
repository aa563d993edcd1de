// Stand-in for the AppsFlyer SDK (com.appsflyer): declares only what the app calls; events are not sent anywhere.
package com.appsflyer.internal;

/**
 * A class that several unrelated small classes were merged into; the app uses it as a task.
 * Kind 5 is the app's purchase-logging step (values: product ids, billing provider, the task to
 * go on with, purchase type): once the purchase history is in, it goes on with the given task.
 * Other kinds are not known to the stand-in: it keeps what it is given and does nothing else.
 */
public class z2zZ implements Runnable {
    public final int kind;
    public final Object[] values;

    public z2zZ(int kind, Object first, Object second, Object third, Object fourth) {
        this.kind = kind;
        this.values = new Object[] {first, second, third, fourth};
    }

    @Override
    public void run() {
        if (kind == 5 && values[2] instanceof Runnable) {
            ((Runnable) values[2]).run();
        }
    }
}
