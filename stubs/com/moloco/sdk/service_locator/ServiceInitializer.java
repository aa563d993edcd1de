// Stand-in for Moloco SDK (not served): its service locator's lazy initializer, one kind per service. It builds
// nothing: each lazy service it backs stays null.
package com.moloco.sdk.service_locator;

import kotlin.jvm.functions.Function0;

public final class ServiceInitializer implements Function0 {
    public final int kind;

    public ServiceInitializer(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return null;
    }
}
