package com.zaldavik.drama;

/** The service side of the referrer service's binder interface (ReferrerServiceProxy is its client side). */
public abstract class ReferrerServiceStub {
    /** Marks a default implementation of the interface; none is set. */
    public static int defaultImplFlag;
}
