/*
 * Bridges one PSSDK feed-page request to a coroutine ProducerScope: each callback sends at most
 * one value and then closes the channel, so a collector receives a single result and completes.
 * Failures become a WrappedValue holding the error info as JSON. Successes update the shared
 * paging state and send a TaggedValue2 of DramaSummary items together with the hasMore flag.
 */
package com.zaldavik.drama;

import com.bytedance.sdk.shortplay.api.PSSDK;
import com.bytedance.sdk.shortplay.api.ShortPlay;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.channels.ChannelResult;
import kotlinx.coroutines.channels.ChannelsKt;
import kotlinx.coroutines.channels.ProducerScope;

public final class FeedResultListener implements PSSDK.FeedListResultListener {
    public final ProducerScope producer;
    public final ErrorFlowOwner state;

    public FeedResultListener(ErrorFlowOwner errorFlowOwner, ProducerScope producerScope) {
        this.state = errorFlowOwner;
        this.producer = producerScope;
    }

    @Override
    public final void onFail(PSSDK.ErrorInfo errorInfo) {
        byte[] bArr = {};
        byte[] bArr2 = FeedKeyHolder.key;
        StringDecoder.xorDecode(bArr, bArr2);
        StringDecoder.xorDecode(new byte[0], bArr2);
        int pageIndex = this.state.pageIndex;
        StringDecoder.xorDecode(new byte[0], bArr2);
        Objects.toString(errorInfo);
        // trySendBlocking blocks the SDK callback thread until the value is buffered or the
        // channel closes; close(null) then ends the stream normally rather than with an error.
        ChannelsKt.trySendBlocking(this.producer, new WrappedValue(JsonUtils.toJson(errorInfo)));
        this.producer.close(null);
    }

    @Override
    public final void onSuccess(PSSDK.FeedListLoadResult feedListLoadResult) {
        ProducerScope producerScope = this.producer;
        ErrorFlowOwner errorFlowOwner = this.state;
        List dataList;
        // A null result or null dataList closes the channel without sending, so the collector
        // completes with no value and the paging state stays unchanged.
        if (feedListLoadResult != null && (dataList = feedListLoadResult.dataList) != null) {
            byte[] bArr = {};
            byte[] bArr2 = FeedKeyHolder.key;
            StringDecoder.xorDecode(bArr, bArr2);
            StringDecoder.xorDecode(new byte[0], bArr2);
            int pageIndex = errorFlowOwner.pageIndex;
            StringDecoder.xorDecode(new byte[0], bArr2);
            dataList.size();
            StringDecoder.xorDecode(new byte[0], bArr2);
            boolean z = feedListLoadResult.hasMore;
            // Paging state changes only here, before the send: for example pageIndex 2 with
            // hasMore false becomes pageIndex 3 with endReached true.
            errorFlowOwner.pageIndex++;
            errorFlowOwner.endReached = !z;
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(dataList, 10));
            for (ShortPlay shortPlay : (Iterable<ShortPlay>) dataList) {
                arrayList.add(new DramaSummary(shortPlay));
            }
            ChannelsKt.trySendBlocking(producerScope, new TaggedValue2(arrayList, feedListLoadResult.hasMore));
            ChannelResult.Companion companion = ChannelResult.Companion;
            producerScope.close(null);
            return;
        }
        byte[] bArr3 = {};
        byte[] bArr4 = FeedKeyHolder.key;
        StringDecoder.xorDecode(bArr3, bArr4);
        StringDecoder.xorDecode(new byte[0], bArr4);
        int pageIndex = errorFlowOwner.pageIndex;
        StringDecoder.xorDecode(new byte[0], bArr4);
        producerScope.close(null);
    }
}
