/*
 * Turns the SDK's callback-based feed loading into a coroutine channel: each callback sends one
 * value to the producer scope and then closes it. On failure it sends null. On success it removes
 * plays in an excluded category, converts the rest to summaries and sends that list, or sends null
 * when the result or its data list is absent.
 */
package com.zaldavik.drama;

import com.bytedance.sdk.shortplay.api.PSSDK;
import com.bytedance.sdk.shortplay.api.ShortPlay;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.channels.ChannelsKt;
import kotlinx.coroutines.channels.ProducerScope;

public final class FeedListChannelListener implements PSSDK.FeedListResultListener {

    public final ProducerScope producerScope;

    public FeedListChannelListener(ProducerScope producerScope) {
        this.producerScope = producerScope;
    }

    @Override
    public final void onFail(PSSDK.ErrorInfo errorInfo) {
        // Null tells the consumer that loading failed. trySendBlocking blocks this callback thread
        // until the channel takes the value, and closing the scope afterwards lets the collector
        // finish instead of waiting for more values.
        ChannelsKt.trySendBlocking(this.producerScope, null);
        this.producerScope.close(null);
    }

    @Override
    public final void onSuccess(PSSDK.FeedListLoadResult feedListLoadResult) {
        List<DramaSummary> list = null;
        List dataList = feedListLoadResult != null ? feedListLoadResult.dataList : null;
        if (dataList != null) {
            ArrayList filtered = new ArrayList();
            for (Object item : dataList) {
                ArrayList<ShortPlay.ShortPlayCategory> categories = ((ShortPlay) item).categories;
                byte[] encoded = {12, 2, 69, 81, 83, 86, 29, 10, 84, 71};
                byte[] key = ByteKeys.key;
                StringDecoder.xorDecode(encoded, key);
                // Plays tagged with category 1000701 are left out of the feed
                boolean excluded = false;
                // A play whose category list is null or empty is kept.
                if (categories != null && !categories.isEmpty()) {
                    Iterator<ShortPlay.ShortPlayCategory> it = categories.iterator();
                    while (true) {
                        if (it.hasNext()) {
                            ShortPlay.ShortPlayCategory shortPlayCategory = (ShortPlay.ShortPlayCategory) it.next();
                            if (shortPlayCategory.id == 1000701) {
                                excluded = true;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                }
                if (!excluded) {
                    filtered.add(item);
                }
            }
            // The list is sized to the filtered count, so the mapping loop never grows it; for
            // example, four plays with one excluded give a capacity of three.
            ArrayList summaries = new ArrayList(CollectionsKt.collectionSizeOrDefault(filtered, 10));
            for (Object play : filtered) {
                summaries.add(new DramaSummary((ShortPlay) play));
            }
            list = summaries;
        }
        // The list stays null when the result or its data list was missing, so the consumer
        // receives the same null it gets on failure.
        ChannelsKt.trySendBlocking(this.producerScope, list);
        this.producerScope.close(null);
    }
}
