/*
 * Runs a four-step reflective chain. A static create method on targetClass yields an object, then
 * the bind, dispatch and result methods are invoked through handlerClass, each on the previous
 * step's return value. A null at any step ends the call with null. Any Throwable is reported to
 * CrashReporter with this instance and also ends in null. Instances listed in
 * CrashReporter.failedCalls are skipped entirely.
 */
package com.zaldavik.drama;

import java.lang.reflect.Method;
import java.util.ArrayList;

public final class ReflectiveCall {

    public final Class targetClass;

    public final Class handlerClass;

    public final Method createMethod;

    public final Method bindMethod;

    public final Method dispatchMethod;

    public final Method resultMethod;

    public static final AdNetworkHelper POOL;

    public static ReflectiveCall cache;

    static {
        POOL = new AdNetworkHelper(9);
    }

    public ReflectiveCall(Class targetClass, Class handlerClass, Method createMethod, Method bindMethod, Method dispatchMethod, Method resultMethod) {
        super();
        this.targetClass = targetClass;
        this.handlerClass = handlerClass;
        this.createMethod = createMethod;
        this.bindMethod = bindMethod;
        this.dispatchMethod = dispatchMethod;
        this.resultMethod = resultMethod;
    }

    public final Object execute(InvocationContext args, ArrayList list1) {
        Object obj;
        Object obj1;
        Object obj2;
        Class handlerClass = this.handlerClass;
        Object result = null;
        if (!CrashReporter.failedCalls.contains(this)) {
            try {
                obj = ListUnwrapper.invokeSafely(this.targetClass, null, this.createMethod);
                if (obj == null) return null;
                // bind receives args.value as its argument, and dispatch receives list1. create
                // and result take no arguments.
                obj1 = ListUnwrapper.invokeSafely(handlerClass, obj, this.bindMethod, args.value);
                if (obj1 == null) return null;
                obj2 = ListUnwrapper.invokeSafely(handlerClass, obj1, this.dispatchMethod, list1);
                // Each null check stops the chain, so no later method is ever invoked on a null
                // receiver.
                if (obj2 == null) return null;
                result = ListUnwrapper.invokeSafely(handlerClass, obj2, this.resultMethod);
            } catch (Throwable e) {
                CrashReporter.report(this, e);
                return null;
            }
        }
        return result;
    }
}
