// Stand-in for Moloco SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.moloco.sdk.acm.services;

import kotlin.jvm.functions.Function0;

/** A lazy value's initializer over its owner ([kind] selects the value): it makes nothing. */
public class Z522Z implements Function0<Object> {
    public final Object owner;
    public final int kind;

    public Z522Z(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return null;
    }
}
