/*
 * Runnable that runs one of three static m methods on a stored target, chosen by the type given at
 * construction. Types 0 and 1 pick specific calls, and every other value falls to the default.
 */
package com.zaldavik.drama;

public final class SdkTask implements Runnable {
    public final int type;
    public final com.applovin.impl.sdk.m target;

    public SdkTask(com.applovin.impl.sdk.m mVar, int i) {
        this.type = i;
        this.target = mVar;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                com.applovin.impl.sdk.m.z2zz(this.target);
                return;
            case 1:
                com.applovin.impl.sdk.m.zZ5Z5(this.target);
                return;
            default:
                com.applovin.impl.sdk.m.z2z5Z(this.target);
                return;
        }
    }
}
