/*
 * Wraps a no-argument action so that each call reads the current Boolean value of a state flow and
 * runs the action only when it is true, returning Unit either way. The kind number chooses a
 * switch branch, but every branch performs the same gated call.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Runs the action only while the flow holds true.
 */
public final class FlowGatedAction implements Function0 {
    /**
     * Chooses the branch in invoke; 0, 1, 2 and any other value all gate the action identically.
     */
    public final int kind;
    public final Function0 action;
    public final MutableStateFlow visibleFlow;

    public FlowGatedAction(MutableStateFlow mutableStateFlow, Function0 function0, int i) {
        this.kind = i;
        this.visibleFlow = mutableStateFlow;
        this.action = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Function0 action = this.action;
        MutableStateFlow visibleFlow = this.visibleFlow;
        switch (this.kind) {
            case 0:
                // The value is read at call time, so a flow change before the next call takes
                // effect then; a non-Boolean or null value fails the cast or unboxing.
                if (((Boolean) visibleFlow.getValue()).booleanValue()) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            case 1:
                if (((Boolean) visibleFlow.getValue()).booleanValue()) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            case 2:
                if (((Boolean) visibleFlow.getValue()).booleanValue()) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            default:
                float size = WebViewKt.defaultDp;
                if (((Boolean) visibleFlow.getValue()).booleanValue()) {
                    action.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
