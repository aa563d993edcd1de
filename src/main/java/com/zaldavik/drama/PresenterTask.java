/*
 * Runnable that, when run, passes the stored presenter to one of three static methods on the
 * presenter's class, chosen by the action code.
 */
package com.zaldavik.drama;

public final class PresenterTask implements Runnable {
    public final int action;
    public final com.vungle.ads.internal.presenter.r presenter;

    /**
     * Parameters come as presenter then action, the reverse of the field order.
     */
    public PresenterTask(com.vungle.ads.internal.presenter.r presenter, int action) {
        this.action = action;
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                com.vungle.ads.internal.presenter.r.d(presenter);
                break;
            case 1:
                com.vungle.ads.internal.presenter.r.c(presenter);
                break;
            // Any action other than 0 or 1, for example 2 or -1, runs method e.
            default:
                com.vungle.ads.internal.presenter.r.e(presenter);
                break;
        }
    }
}
