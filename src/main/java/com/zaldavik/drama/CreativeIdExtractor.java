/*
 * Adapter function that casts its first argument to impression data and returns its creative id;
 * the held adapter is only dereferenced, so a null one throws.
 */
package com.zaldavik.drama;

import com.fyber.fairbid.ads.ImpressionData;

import java.util.ArrayList;

public final class CreativeIdExtractor implements ArgFunction {
    public final ImpressionSource adapter;

    public CreativeIdExtractor(ImpressionSource adapter) { this.adapter = adapter; }

    @Override
    public final Object apply(ArrayList args, ExecutionContext ctx) {
        ImpressionData data = (ImpressionData) args.get(0);
        adapter.getClass();
        return data.getCreativeId();
    }
}
