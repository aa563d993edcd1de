/*
 * Defers one of seven static calls on the c2 class until the runnable runs, choosing the call by
 * the action code fixed at construction and passing the stored target to it.
 */
package com.zaldavik.drama;

public final class ActionRunnable4 implements Runnable {

    public final int action;
    public final com.applovin.impl.c2 target;

    public ActionRunnable4(com.applovin.impl.c2 target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        // Codes 0 to 5 each map to their own method; any other value, negative ones included,
        // falls to the default call.
        switch (action) {
            case 0:
                com.applovin.impl.c2.ZZZ2Z(target);
                break;

            case 1:
                com.applovin.impl.c2.z2zZ(target);
                break;

            case 2:
                com.applovin.impl.c2.zz5zz(target);
                break;

            case 3:
                com.applovin.impl.c2.Z22(target);
                break;

            case 4:
                com.applovin.impl.c2.zZ22Z(target);
                break;

            case 5:
                com.applovin.impl.c2.Z55Z2(target);
                break;

            default:
                com.applovin.impl.c2.Z2Z5(target);
        }
    }
}
