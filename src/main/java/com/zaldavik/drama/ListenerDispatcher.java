/*
 * fe1 callback that hands each invoked object, cast to cd2, to a static zm0 method along with the
 * stored vc2 provider and type; variant 0 selects zm0.a and any other value zm0.b.
 */
package com.zaldavik.drama;

import yads.cd2;
import yads.fe1;
import yads.vc2;
import yads.zm0;

public final class ListenerDispatcher implements fe1 {
    public final int variant;
    public final vc2 provider;
    public final int type;

    public ListenerDispatcher(vc2 provider, int type, int variant) {
        this.variant = variant;
        this.provider = provider;
        this.type = type;
    }

    @Override
    public final void invoke(Object obj) {
        switch (variant) {
            case 0:
                int i = this.type;
                zm0.a(this.provider, i, (cd2) obj);
                break;
            default:
                int i2 = this.type;
                zm0.b(this.provider, i2, (cd2) obj);
                break;
        }
    }
}
