/*
 * Wraps one of two calls on an l2$a as a Runnable: case 0 calls f(), and any other case value
 * calls e().
 */
package com.zaldavik.drama;

import cc.admaster.android.l2$a;

public final class AdActionRunner implements Runnable {
    public final int caseId;
    public final l2$a target;

    public AdActionRunner(l2$a owner, int n) {
        this.caseId = n;
        this.target = owner;
    }

    @Override
    public final void run() {
        switch (this.caseId) {
            case 0:
                this.target.f();
                return;
            default:
                this.target.e();
                return;
        }
    }
}
