/*
 * Feed repository backed by two SDKs. onEvent asks JOWOSdk for a block's feed list with the fixed
 * arguments 15 and 6, and handleEvent asks PSSDK for new dramas with 15. It passes true and the
 * shared dispatcher to its superclass.
 */
package com.zaldavik.drama;

import com.bytedance.sdk.shortplay.api.PSSDK;

import j.drama.play.jowosdk.sdk.JOWOSdk;

import kotlin.Unit;

public class DramaRequester extends BaseSyncRepository {

    @Override
    public final void onEvent(int feedType, MultiCallback callback) {
        JOWOSdk.requestFeedListByBlockId(feedType, 15, 6, callback);
    }

    @Override
    public final void handleEvent(int feedType, ItemEvent event) {
        PSSDK.requestNewDrama(feedType, 15, event);
    }

    public DramaRequester() {
        super(true, DispatcherHolder.dispatcher);
    }
}
