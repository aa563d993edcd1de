/*
 * Defers one of two Petroctru actions until the function is invoked. Kind 0 builds the quick
 * adapter helper and any other kind runs showClickScene, each on the instance captured at
 * construction.
 */
package com.zaldavik.drama;

import kotlin.jvm.functions.Function0;

import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.Petroctru;

public final class PetroctruSupplier implements Function0 {
    public final int kind;
    public final Petroctru petroctru;

    public PetroctruSupplier(final Petroctru petroctru, final int kind) {
        this.kind = kind;
        this.petroctru = petroctru;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return Petroctru.buildQuickAdapterHelper(this.petroctru);
            }
            default: {
                return Petroctru.showClickScene(this.petroctru);
            }
        }
    }
}
