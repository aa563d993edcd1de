/*
 * Fills in the two feed fetches the base repository triggers: handleEvent asks PSSDK and onEvent
 * asks JOWOSdk, each with n and the fixed value 15; the JOWOSdk call also passes 5.
 */
package com.zaldavik.drama;

import com.bytedance.sdk.shortplay.api.PSSDK;

import j.drama.play.jowosdk.sdk.JOWOSdk;

import kotlin.Unit;

public abstract class FeedListRequestBase extends BaseSyncRepository {
    @Override
    public final void handleEvent(int n, ItemEvent itemEvent) {
        PSSDK.requestFeedList(n, 15, itemEvent);
    }

    @Override
    public final void onEvent(int n, MultiCallback multiCallback) {
        JOWOSdk.requestFeedListByBlockId(n, 15, 5, multiCallback);
    }

    public FeedListRequestBase(boolean flag, DispatcherHolder feedSource) {
        super(flag, feedSource);
    }
}
