/*
 * Defers a BridgeContext.dispatch call, storing its target, tag and items, with mode choosing the
 * two boolean flags passed to dispatch.
 */
package com.zaldavik.drama;

import java.util.List;

public final class FlaggedTask extends PendingTask {
    public final int mode;
    public final BridgeContext target;
    public final String tag;
    public final List items;

    public FlaggedTask(BridgeContext bridgeContext, String str, List list, int i) {
        super();
        this.mode = i;
        this.target = bridgeContext;
        this.tag = str;
        this.items = list;
    }

    @Override
    public final void execute() {
        // Mode 0 passes (false, true), mode 1 passes (true, false), and any other value, negative
        // included, passes (false, false).
        int i = this.mode;
        if (i == 0) {
            BridgeContext.dispatch(this.target, this.tag, false, true, this.items);
        } else if (i == 1) {
            BridgeContext.dispatch(this.target, this.tag, true, false, this.items);
        } else {
            BridgeContext.dispatch(this.target, this.tag, false, false, this.items);
        }
    }
}
