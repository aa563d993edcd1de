/*
 * Bridges a callback-based feed request into a coroutine producer. Each outcome sends exactly one
 * value to the producer's channel and then closes it, so a collector receives one list or one null
 * and then sees the channel end. On failure the value is null; on success it is the loaded plays
 * minus those tagged with one category id, or null when the result or its list is null.
 */
package com.zaldavik.drama;

import com.bytedance.sdk.shortplay.api.PSSDK;
import com.bytedance.sdk.shortplay.api.ShortPlay;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.channels.ChannelsKt;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.channels.SendChannel;

public final class FeedListChannelListener2 implements PSSDK.FeedListResultListener {

    public final ProducerScope producerScope;

    public FeedListChannelListener2(ProducerScope producerScope) {
        this.producerScope = producerScope;
    }

    @Override
    public final void onFail(PSSDK.ErrorInfo errorInfo) {
        SendChannel channel = producerScope;
        // trySendBlocking blocks the calling thread until the channel accepts the item or fails,
        // and the close that follows ends the stream without an error.
        ChannelsKt.trySendBlocking(channel, null);
        channel.close(null);
    }

    @Override
    public final void onSuccess(PSSDK.FeedListLoadResult feedListLoadResult) {
        ArrayList arrayList;
        List dataList;
        if (feedListLoadResult == null || (dataList = feedListLoadResult.dataList) == null) {
            arrayList = null;
        } else {
            arrayList = new ArrayList();
            nextPlay:
            for (Object item : dataList) {
                ShortPlay shortPlay = (ShortPlay) item;
                ArrayList<ShortPlay.ShortPlayCategory> categories = shortPlay.categories;
                byte[] empty = {};
                byte[] key = ByteKeys.key;
                StringDecoder.xorDecode(empty, key);
                if (categories != null) for (ShortPlay.ShortPlayCategory category : categories) {
                    // Plays in this category are left out of the feed
                    if (category.id == 1_000_701) {
                        continue nextPlay;
                    }
                }
                arrayList.add(shortPlay);
            }
        }
        SendChannel channel = producerScope;
        ChannelsKt.trySendBlocking(channel, arrayList);
        channel.close(null);
    }
}
