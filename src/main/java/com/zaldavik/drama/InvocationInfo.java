package com.zaldavik.drama;

import java.lang.reflect.Method;

/** The service method a REST call was made for, as the call's request carries it among its tags. */
public final class InvocationInfo {
    public final Class service;
    public final Method method;

    public InvocationInfo(Class service, Method method) {
        this.service = service;
        this.method = method;
    }
}
