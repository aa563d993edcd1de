/*
 * Forwards an ad-info object to one of two static handlers on za0, together with the id and
 * callback stored at construction.
 */
package com.zaldavik.drama;

import yads.fe1;
import yads.pk1;

public final class ActionDispatcher5 implements fe1 {
    public final int kind; // 0 calls za0.a, others call za0.b
    public final yads.id id;
    public final pk1 callback;

    public ActionDispatcher5(yads.id id, pk1 callback, int kind) {
        this.kind = kind;
        this.id = id;
        this.callback = callback;
    }

    @Override
    public void invoke(Object adInfo) {
        // The branch is fixed by kind: 0 calls za0.a and every other value calls za0.b; a
        // non-matching argument type throws ClassCastException at the cast.
        if (kind == 0) {
            yads.za0.a(id, callback, (yads.kd) adInfo);
        } else {
            yads.za0.b(id, callback, (yads.kd) adInfo);
        }
    }
}
