/*
 * Sends a click on a view to one of eight static handlers in com.inmobi.media.Xg, passing along
 * the stored callback and the clicked view. The action code fixed at construction picks the
 * handler.
 */
package com.zaldavik.drama;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class ClickActionListener3 implements View.OnClickListener {
    /**
     * Codes 0 to 6 each pick their own handler; any other value, including negatives, goes to the
     * default branch.
     */
    public final int action;
    public final Function1 callback;

    public ClickActionListener3(Function1 callback, int action) {
        this.action = action;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                com.inmobi.media.Xg.a(callback, view);
                break;
            case 1:
                com.inmobi.media.Xg.b(callback, view);
                break;
            case 2:
                com.inmobi.media.Xg.c(callback, view);
                break;
            case 3:
                com.inmobi.media.Xg.d(callback, view);
                break;
            case 4:
                com.inmobi.media.Xg.e(callback, view);
                break;
            case 5:
                com.inmobi.media.Xg.f(callback, view);
                break;
            case 6:
                com.inmobi.media.Xg.g(callback, view);
                break;
            // For example, action 7 or -1 both end here and call Xg.h.
            default:
                com.inmobi.media.Xg.h(callback, view);
                break;

        }
    }
}
