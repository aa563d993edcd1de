/*
 * Receives the outcome of a short-play feed request and forwards it into a coroutine producer
 * channel, sending one value and then closing the channel so the collector completes. On failure
 * the value sent is null. On success it is a list of DramaSummary objects built from the returned
 * plays, with plays in the excluded category dropped first.
 */
package com.zaldavik.drama;

import com.bytedance.sdk.shortplay.api.PSSDK;
import com.bytedance.sdk.shortplay.api.ShortPlay;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.channels.ChannelsKt;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.channels.SendChannel;

public final class FeedCallback implements PSSDK.FeedListResultListener {
    public final StateHolder holder;
    public final ProducerScope producer;

    public FeedCallback(StateHolder stateHolder, ProducerScope producerScope) {
        this.holder = stateHolder;
        this.producer = producerScope;
    }

    /** A feed request made outside the holder's own loads ({@link FeedListProducer4}) reports to the shared holder. */
    public FeedCallback(ProducerScope producerScope) {
        this(StateHolder.getInstance(), producerScope);
    }

    @Override // com.bytedance.sdk.shortplay.api.PSSDK.FeedListResultListener
    public void onFail(PSSDK.ErrorInfo error) {
        CriteoConfigCache.decode(new byte[0], StringDecoder.key);
        Object primary = this.holder.primary;
        CriteoConfigCache.decode(new byte[0], StringDecoder.key);
        CriteoConfigCache.decode(new byte[0], StringDecoder.key);
        SendChannel channel = this.producer;
        // Null tells the collector the load failed; close with a null cause ends the channel
        // normally rather than with an error.
        ChannelsKt.trySendBlocking(channel, null);
        channel.close(null);
    }

    @Override // com.bytedance.sdk.shortplay.api.PSSDK.FeedListResultListener
    public void onSuccess(PSSDK.FeedListLoadResult result) {
        List<ShortPlay> list;
        CriteoConfigCache.decode(new byte[0], StringDecoder.key);
        Object primary = this.holder.primary;
        CriteoConfigCache.decode(new byte[0], StringDecoder.key);
        ArrayList keys = null;
        // A null result or null dataList leaves keys null.
        if (result != null && (list = result.dataList) != null) {
            // collectionSizeOrDefault uses the list's own size as the initial capacity; 10 applies
            // only to non-collections.
            keys = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (ShortPlay play : list) {
                keys.add(DramaJsonHelper.buildPlayKey(play));
            }
        }
        Objects.toString(keys);
        List<ShortPlay> plays;
        ArrayList summaries = null;
        // When result or its dataList is null, summaries stays null, so the collector receives
        // null just as it does on failure.
        if (result != null && (plays = result.dataList) != null) {
            ArrayList<ShortPlay> filtered = new ArrayList<>();
            // Plays that belong to category 1000701 are left out
            outer:
            for (ShortPlay play : plays) {
                ArrayList<ShortPlay.ShortPlayCategory> categories = play.categories;
                CriteoConfigCache.decode(new byte[0], StringDecoder.key);
                // A play with null or empty categories is always kept.
                if (categories != null && !categories.isEmpty()) {
                    int size = categories.size();
                    for (int i = 0; i < size; i++) {
                        // One matching category is enough: continue outer skips the add below for
                        // that play.
                        if (categories.get(i).id == 1000701L) {
                            continue outer;
                        }
                    }
                }
                filtered.add(play);
            }
            summaries = new ArrayList(CollectionsKt.collectionSizeOrDefault(filtered, 10));
            for (ShortPlay play : filtered) {
                summaries.add(new DramaSummary(play));
            }
        }
        SendChannel channel = this.producer;
        // trySendBlocking blocks this thread until the channel accepts the list or is closed, so
        // delivery happens before close runs.
        ChannelsKt.trySendBlocking(channel, summaries);
        channel.close(null);
    }
}
