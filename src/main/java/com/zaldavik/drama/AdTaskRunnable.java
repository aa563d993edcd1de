/*
 * Runnable that carries four inmobi objects and, when run, passes them to one of two static
 * methods on com.inmobi.media.ni, picked by the mode given at construction.
 */
package com.zaldavik.drama;

public final class AdTaskRunnable implements Runnable {
    public final int mode;
    public final com.inmobi.media.po container;
    public final com.inmobi.media.gi config;
    public final com.inmobi.media.oi session;
    public final com.inmobi.media.Hi ad;

    /**
     * Arguments arrive as container, ad, session, config, then mode, and run passes the four
     * objects on in that same order.
     */
    public AdTaskRunnable(com.inmobi.media.po container, com.inmobi.media.Hi ad, com.inmobi.media.oi session, com.inmobi.media.gi config, int mode) {
        this.mode = mode;
        this.container = container;
        this.ad = ad;
        this.session = session;
        this.config = config;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Mode 0 calls ni.a; every other mode calls ni.b with identical arguments.
        switch (this.mode) {
            case 0:
                com.inmobi.media.ni.a(this.container, this.ad, this.session, this.config);
                return;
            default:
                com.inmobi.media.ni.b(this.container, this.ad, this.session, this.config);
                return;
        }
    }
}
