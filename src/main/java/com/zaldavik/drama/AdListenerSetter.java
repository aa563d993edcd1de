/*
 * Registers a listener on a FiveAdInterface ad through the ArgFunction call shape. Argument 0 is
 * the ad and argument 1 is the listener, and the call always returns null.
 */
package com.zaldavik.drama;

import com.five_corp.ad.FiveAdInterface;
import com.five_corp.ad.FiveAdListener;

import java.util.ArrayList;

public final class AdListenerSetter implements ArgFunction {
    public final FiveAdHolder owner;

    public AdListenerSetter(FiveAdHolder fiveAdHolder) {
        this.owner = fiveAdHolder;
    }

    @Override // com.zaldavik.drama.ArgFunction
    public final Object apply(ArrayList arrayList, ExecutionContext executionContext) {
        FiveAdInterface fiveAdInterface = (FiveAdInterface) arrayList.get(0);
        FiveAdListener fiveAdListener = (FiveAdListener) arrayList.get(1);
        // Only dereferences the owner, so a null owner throws NullPointerException before the
        // listener is set.
        this.owner.getClass();
        fiveAdInterface.setListener(fiveAdListener);
        return null;
    }
}
