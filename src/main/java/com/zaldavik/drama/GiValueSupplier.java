/*
 * Supplies a gi value on demand as a Kotlin Function0: invoke() returns gi.c(source) for case 0
 * and gi.b(source) for any other case.
 */
package com.zaldavik.drama;

import kotlin.jvm.functions.Function0;

public final class GiValueSupplier implements Function0 {
    public final int caseId;
    public final com.inmobi.media.gi source;

    public GiValueSupplier(int n, com.inmobi.media.gi source) {
        this.caseId = n;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                return com.inmobi.media.gi.c(this.source);
            default:
                return com.inmobi.media.gi.b(this.source);
        }
    }
}
