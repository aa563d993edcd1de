/*
 * Holds one shared, fixed list of five DispatchFunction2 callbacks, built with the indices 0 to 4
 * in order.
 */
package com.zaldavik.drama;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public abstract class CallbackList {
    public static final List actions = CollectionsKt.listOf(new Function1[]{new DispatchFunction2(0), new DispatchFunction2(1), new DispatchFunction2(2), new DispatchFunction2(3), new DispatchFunction2(4)});
}
