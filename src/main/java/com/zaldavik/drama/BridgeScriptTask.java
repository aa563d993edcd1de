package com.zaldavik.drama;

import java.util.ArrayList;

/**
 * An adapter's script step under a tag with a list of ids (AdQualityTask: kind 2 off the main thread, 1 on it, 0 the
 * removal posted last): hands the tag and list to the adapter's context, as FlaggedTask does with the same modes.
 */
public final class BridgeScriptTask extends ScheduledAction {
    public final BridgeContext adapter;
    public final String tag;
    public final ArrayList ids;
    public final int kind;

    public BridgeScriptTask(BridgeContext adapter, String tag, ArrayList ids, int kind) {
        super();
        this.adapter = adapter;
        this.tag = tag;
        this.ids = ids;
        this.kind = kind;
    }

    @Override
    public final void runTask() {
        new FlaggedTask(this.adapter, this.tag, this.ids, this.kind).execute();
    }
}
