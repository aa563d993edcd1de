/*
 * Receives the result of one PSSDK feed-list request and pushes the outcome into a coroutine
 * producer channel. The channel is closed afterwards, so the collector sees at most one item per
 * request. On success, plays whose id repeats within the page or already appears in the
 * repository's loadedIds are dropped, the new ids are recorded, the page counter advances and
 * whether more pages exist is stored. On failure a LOAD_FAILED marker is sent instead. The
 * repository's fields are changed from inside the callback.
 */
package com.zaldavik.drama;

import com.bytedance.sdk.shortplay.api.PSSDK;
import com.bytedance.sdk.shortplay.api.ShortPlay;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.channels.ChannelResult;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.channels.SendChannel;

public final class FeedListListener implements PSSDK.FeedListResultListener {
    public final FeedRepository state;
    public final ProducerScope channel;

    /**
     * The start argument is not stored; only the repository and the producer scope are kept.
     */
    public FeedListListener(FeedRepository caller, String start, ProducerScope scope) {
        this.state = caller;
        this.channel = scope;
    }

    @Override // com.bytedance.sdk.shortplay.api.PSSDK.FeedListResultListener
    public final void onFail(PSSDK.ErrorInfo error) {
        byte[] key = KeyHolder.key;
        StringDecoder.decode(new byte[]{}, key);
        StringDecoder.decode(new byte[]{}, key);
        StringDecoder.decode(new byte[]{}, key);
        int page = this.state.page;
        StringDecoder.decode(new byte[]{}, key);
        Objects.toString(error);
        // trySendBlocking waits until the channel accepts the marker or is closed, and its result
        // is ignored before the close that follows.
        WrappedValue failure = new WrappedValue(ErrorInfo2.LOAD_FAILED);
        SendChannel sendChannel = this.channel;
        kotlinx.coroutines.channels.ChannelsKt.trySendBlocking(sendChannel, failure);
        sendChannel.close(null);
    }

    @Override // com.bytedance.sdk.shortplay.api.PSSDK.FeedListResultListener
    public final void onSuccess(PSSDK.FeedListLoadResult feedListLoadResult) {
        FeedRepository feedRepository = this.state;
        List list2;
        ArrayList list;
        // A null result or a null dataList leaves list null, and the channel is then closed
        // without sending anything or advancing the page.
        if (feedListLoadResult != null && (list2 = feedListLoadResult.dataList) != null) {
            // Drop duplicates within the page, then plays that were already delivered.
            HashSet hashSet = new HashSet();
            ArrayList arrayList2 = new ArrayList();
            for (Object obj : list2) {
                if (hashSet.add(((ShortPlay) obj).id)) {
                    arrayList2.add(obj);
                }
            }
            list = new ArrayList();
            for (Object obj2 : arrayList2) {
                ShortPlay it2 = (ShortPlay) obj2;
                // loadedIds is a list, so each contains check scans every id delivered so far.
                if (!feedRepository.loadedIds.contains(it2.id)) {
                    list.add(obj2);
                }
            }
        } else {
            list = null;
        }
        ProducerScope producerScope = this.channel;
        if (list != null) {
            ArrayList loadedIds = feedRepository.loadedIds;
            ArrayList newIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (Object obj : list) {
                newIds.add(Long.valueOf(((ShortPlay) obj).id));
            }
            // Recording the ids before sending means the next page's filter already excludes this
            // page's plays.
            loadedIds.addAll(newIds);
            byte[] key = KeyHolder.key;
            StringDecoder.decode(new byte[]{}, key);
            StringDecoder.decode(new byte[]{}, key);
            StringDecoder.decode(new byte[]{}, key);
            StringDecoder.decode(new byte[]{}, key);
            List list3 = feedListLoadResult.dataList;
            if (list3 != null) {
                list3.size();
            }
            StringDecoder.decode(new byte[]{}, key);
            // The page advances even when filtering kept nothing, and an empty list is still sent
            // in that case.
            feedRepository.page++;
            // Taken from the SDK's hasMore, not from how many plays survived filtering.
            feedRepository.reachedEnd = !feedListLoadResult.hasMore;
            ArrayList arrayList4 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (Object obj3 : list) {
                arrayList4.add(new DramaSummary((ShortPlay) obj3));
            }
            boolean hasMore = feedListLoadResult.hasMore;
            // The summaries go out with the same hasMore value. As in onFail, the send waits for
            // the channel and its result is not checked.
            kotlinx.coroutines.channels.ChannelsKt.trySendBlocking(producerScope, new TaggedValue2(arrayList4, hasMore));
            ChannelResult.Companion companion = ChannelResult.Companion;
        } else {
            byte[] key = KeyHolder.key;
            StringDecoder.decode(new byte[]{}, key);
            StringDecoder.decode(new byte[]{}, key);
            StringDecoder.decode(new byte[]{}, key);
            int page = feedRepository.page;
            StringDecoder.decode(new byte[]{}, key);
        }
        // Closing with a null cause ends the channel normally on both branches, so the collecting
        // side completes.
        producerScope.close(null);
    }
}
