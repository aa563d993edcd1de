/*
 * Packs a deferred cleanup call into a Disposable. The constructor stores a target, an argument, a
 * Kotlin function and a kind, and close passes them to one of three static methods, chosen by kind
 * and cast to the types that method expects.
 */
package com.zaldavik.drama;

import com.yandex.div.core.Disposable;
import com.yandex.div.core.expression.ExpressionResolverImpl;
import com.yandex.div.core.expression.variables.VariableControllerImpl;

import java.util.List;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ExpressionDisposable implements Disposable {
    public final int kind;
    public final Function callback;
    public final Object target;
    public final Object argument;

    public ExpressionDisposable(Object target, Object argument, Function callback, int i) {
        this.kind = i;
        this.target = target;
        this.argument = argument;
        this.callback = callback;
    }

    @Override // com.yandex.div.core.Disposable
    public final void close() {
        switch (this.kind) {
            case 0:
                ExpressionResolverImpl.z2zz((ExpressionResolverImpl) this.target, (String) this.argument, (Function0) this.callback);
                return;
            case 1:
                VariableControllerImpl.z2Z5z((VariableControllerImpl) this.target, (String) this.argument, (Function1) this.callback);
                return;
            // Any kind other than 0 or 1 lands here, and the roles swap: target must be a List and
            // argument the VariableControllerImpl. Fields whose runtime types don't match the
            // chosen branch throw ClassCastException, but only when close runs.
            default:
                VariableControllerImpl.z2zz((List) this.target, (VariableControllerImpl) this.argument, (Function1) this.callback);
                return;
        }
    }
}
