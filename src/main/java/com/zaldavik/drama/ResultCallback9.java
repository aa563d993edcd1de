/*
 * Callback that receives a Result and hands it, together with the stored loader, helper and
 * continuation, to one of two static handlers. The constructor that was used fixes which handler
 * runs, recorded in mode.
 */
package com.zaldavik.drama;

import com.opera.ads.c.m$a;

import kotlin.Result;

public final class ResultCallback9 implements com.opera.ads.o.g {
    public final int mode;
    public final com.opera.ads.f.w loader;
    public final com.opera.ads.c.m adHelper;
    public final com.opera.ads.o.g continuation;

    /**
     * Loader-first argument order selects mode 0.
     */
    public ResultCallback9(com.opera.ads.f.w loader, com.opera.ads.c.m adHelper, com.opera.ads.o.g continuation) {
        mode = 0;
        this.loader = loader;
        this.adHelper = adHelper;
        this.continuation = continuation;
    }

    /**
     * Continuation-first argument order selects mode 1; the two constructors differ only in
     * parameter order.
     */
    public ResultCallback9(com.opera.ads.o.g continuation, com.opera.ads.c.m adHelper, com.opera.ads.f.w loader) {
        mode = 1;
        this.continuation = continuation;
        this.adHelper = adHelper;
        this.loader = loader;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.mode) {
            case 0:
                com.opera.ads.o.g target = this.continuation;
                // The cast assumes invoke receives a Result; a non-Result argument throws
                // ClassCastException.
                Result result = (Result) obj;
                com.opera.ads.c.m.a(loader, adHelper, target, result);
                break;
            default:
                com.opera.ads.f.w adLoader = this.loader;
                Result result2 = (Result) obj;
                // Mode 1 passes the same three values in continuation, helper, loader order.
                m$a.a(this.continuation, adHelper, adLoader, result2);
                break;
        }
    }
}
