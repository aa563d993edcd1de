/*
 * Implements the g callback by passing its result, with the owner and target given at
 * construction, to one of two static methods on m. Type 0 calls m.a and any other type calls m.b.
 * The incoming object is cast to kotlin.Result, so any other type throws ClassCastException.
 */
package com.zaldavik.drama;

import com.opera.ads.c.m;
import com.opera.ads.f.w;

import kotlin.Result;

public final class ResultCallback10 implements com.opera.ads.o.g {
    public final int type;
    public final w owner;
    public final m target;

    public ResultCallback10(w wVar, m mVar, int i2) {
        this.type = i2;
        this.owner = wVar;
        this.target = mVar;
    }

    @Override // com.opera.ads.o.g
    public final void invoke(Object obj) {
        m mVar;
        switch (this.type) {
            case 0:
                w wVar = this.owner;
                mVar = this.target;
                m.a(wVar, mVar, (Result) obj);
                break;
            default:
                w wVar2 = this.owner;
                mVar = this.target;
                m.b(wVar2, mVar, (Result) obj);
                break;
        }
    }
}
