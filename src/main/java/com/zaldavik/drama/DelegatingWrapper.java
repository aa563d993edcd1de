/*
 * DivVariant subtype that only carries the VariantPayload given to its constructor.
 */
package com.zaldavik.drama;

public final class DelegatingWrapper extends DivVariant {

    public final VariantPayload delegate;

    public DelegatingWrapper(VariantPayload delegate){

        this.delegate = delegate;

    }
}
