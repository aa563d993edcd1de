/*
 * Captures the arguments of one of two deferred calls so they can run later as a Runnable. Each
 * constructor fixes kind and fills the shared int and reference slots, and run casts the slots
 * back and forwards them to g.a or t11.a.
 */
package com.zaldavik.drama;

import android.graphics.Rect;
import android.view.Window;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;

import yads.p21;
import yads.t11;

public final class DelayedTask implements Runnable {
    public final int kind;
    public final int intArg1;
    public final int intArg2;
    /**
     * The four reference slots change meaning by kind: for kind 0 they hold target, Window, Rect
     * and callback, and for kind 1 target, text, map and callback, matching the argument order run
     * uses.
     */
    public final Object ref1;
    public final Object ref2;
    public final Object ref3;
    public final Object ref4;

    public DelayedTask(int arg1, int arg2, com.vungle.ads.internal.util.j_2 target, Window window, Rect rect, Function1 function1) {
        this.kind = 0;
        this.intArg1 = arg1;
        this.intArg2 = arg2;
        this.ref1 = target;
        this.ref2 = window;
        this.ref3 = rect;
        this.ref4 = function1;
    }

    public DelayedTask(t11 target, String text, int arg1, int arg2, HashMap values, p21 callback) {
        this.kind = 1;
        this.ref1 = target;
        this.ref2 = text;
        this.intArg1 = arg1;
        this.intArg2 = arg2;
        this.ref3 = values;
        this.ref4 = callback;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Rect rect = (Rect) this.ref3;
                Function1 function1 = (Function1) this.ref4;
                com.vungle.ads.internal.util.g.a(this.intArg1, this.intArg2, (com.vungle.ads.internal.util.j_2) this.ref1, (Window) this.ref2, rect, function1);
                return;
            default:
                t11.a((t11) this.ref1, (String) this.ref2, this.intArg1, this.intArg2, (HashMap) this.ref3, (p21) this.ref4);
                return;
        }
    }
}
