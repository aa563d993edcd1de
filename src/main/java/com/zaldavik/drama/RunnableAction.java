/*
 * Runnable that calls one of four static routines of com.inmobi.media.la on the same target,
 * chosen by caseId: 0 calls c, 1 calls b, 2 calls a, and any other value calls e.
 */
package com.zaldavik.drama;

public final class RunnableAction implements Runnable {
    public final int caseId;
    public final com.inmobi.media.la target;

    public RunnableAction(com.inmobi.media.la laVar, int i) {
        this.caseId = i;
        this.target = laVar;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.caseId) {
            case 0:
                com.inmobi.media.la.c(this.target);
                break;
            case 1:
                com.inmobi.media.la.b(this.target);
                break;
            case 2:
                com.inmobi.media.la.a(this.target);
                break;
            default:
                com.inmobi.media.la.e(this.target);
                break;
        }
    }
}
