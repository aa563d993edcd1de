/*
 * Adapter function that casts its first argument to impression data and returns its campaign id;
 * the held adapter is only dereferenced, so a null one throws.
 */
package com.zaldavik.drama;

import com.fyber.fairbid.ads.ImpressionData;

import java.util.ArrayList;

public final class CampaignIdExtractor implements ArgFunction {
    public final ImpressionSource adapter;

    public CampaignIdExtractor(ImpressionSource adapter) { this.adapter = adapter; }

    @Override
    public final Object apply(ArrayList args, ExecutionContext ctx) {
        ImpressionData data = (ImpressionData) args.get(0);
        adapter.getClass();
        return data.getCampaignId();
    }
}
