/*
 * Returns the DTBFetchFactory singleton as an ArgFunction result and ignores the argument list and
 * execution context.
 */
package com.zaldavik.drama;

import com.amazon.device.ads.DTBFetchFactory;

import java.util.ArrayList;

public final class DtbFetchFactoryProvider implements ArgFunction {

    public final AdRequestHandlerImpl source;

    public DtbFetchFactoryProvider(AdRequestHandlerImpl source) {
        this.source = source;
    }

    @Override
    public final Object apply(ArrayList arrayList, ExecutionContext executionContext) {
        // getClass() acts only as a null check: a null source throws NullPointerException.
        source.getClass();
        return DTBFetchFactory.getInstance();
    }
}
