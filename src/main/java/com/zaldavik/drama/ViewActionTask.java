/*
 * Background task that forwards a JSON payload, a view and a key-event callback to the bridge
 * handler. Mode 0 calls onJsonViewBound, and any other mode calls onJsonViewAttached, with the
 * same three arguments.
 */
package com.zaldavik.drama;

import android.view.KeyEvent;
import android.view.View;

import org.json.JSONObject;

// ═════════════════════════════════════════════════════════════════════════════
//  ACTION TASK
// ═════════════════════════════════════════════════════════════════════════════

/**
 * Calls one of two view methods on the owner, chosen by the mode.
 */
public final class ViewActionTask extends SafeRunnable {

    public final BridgeHandler        owner;
    public final JSONObject           payload;
    public final View                 view;
    public final KeyEvent.Callback    callback;
    public final int                  mode;

    /**
     * All fields are final and set only here, so the task carries a fixed set of arguments to pass
     * on when it runs later.
     */
    public ViewActionTask(BridgeHandler owner, JSONObject payload, View view,
                   KeyEvent.Callback callback, int mode) {
        this.mode     = mode;
        this.owner    = owner;
        this.payload  = payload;
        this.view     = view;
        this.callback = callback;
    }

    @Override
    public final void runTask() {
        switch (mode) {
            case 0:
                owner.onJsonViewBound(payload, view, callback);
                break;
            default:
                owner.onJsonViewAttached(payload, view, callback);
                break;
        }
    }
}
