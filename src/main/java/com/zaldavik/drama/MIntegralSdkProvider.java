/*
 * Returns the MIntegral SDK singleton through the ArgFunction call shape, ignoring the argument
 * list and the execution context.
 */
package com.zaldavik.drama;

import com.mintegral.msdk.out.MIntegralSDKFactory;

import java.util.ArrayList;

public final class MIntegralSdkProvider implements ArgFunction {
    public final AdSource2 owner;

    public MIntegralSdkProvider(AdSource2 adSource) {
        this.owner = adSource;
    }

    @Override // com.zaldavik.drama.ArgFunction
    public final Object apply(ArrayList arrayList, ExecutionContext executionContext) {
        // Throws NullPointerException when the owner is null.
        this.owner.getClass();
        return MIntegralSDKFactory.getMIntegralSDK();
    }
}
