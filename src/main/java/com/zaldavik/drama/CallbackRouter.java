/*
 * Adapts a Kotlin one-argument function to the static mh.a overloads: the kind fixed at
 * construction decides whether the argument is cast to hh or to Zg before it is passed along with
 * the stored owner.
 */
package com.zaldavik.drama;

import kotlin.jvm.functions.Function1;

public final class CallbackRouter implements Function1 {
    public final int kind;
    public final com.inmobi.media.mh owner;

    public CallbackRouter(com.inmobi.media.mh owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return com.inmobi.media.mh.a(this.owner, (com.inmobi.media.hh) obj);
            default:
                return com.inmobi.media.mh.a(this.owner, (com.inmobi.media.Zg) obj);
        }
    }
}
