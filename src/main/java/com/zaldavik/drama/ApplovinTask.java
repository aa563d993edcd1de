/*
 * Runnable that defers one of four static j0 calls on a stored target, with the type chosen at
 * construction deciding which call run makes.
 */
package com.zaldavik.drama;

public final class ApplovinTask implements Runnable {
    public final int type;
    public final com.applovin.impl.j0 target;

    public ApplovinTask(com.applovin.impl.j0 j0Var, int i) {
        this.type = i;
        this.target = j0Var;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                com.applovin.impl.j0.z2z5Z(this.target);
                return;
            case 1:
                com.applovin.impl.j0.z2zz(this.target);
                return;
            case 2:
                com.applovin.impl.j0.zZ5Z2(this.target);
                return;
            // Any type other than 0, 1 or 2, negatives included, reaches this branch.
            default:
                com.applovin.impl.j0.z2Z5z(this.target);
                return;
        }
    }
}
