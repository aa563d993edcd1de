/*
 * Bridges a callback-style drama page query into a coroutine channel. When a result arrives, each
 * DramaInfo on a successful page becomes a DramaSummary. The callback then sends exactly one value
 * to the producer scope and closes it. The value is null when the code is nonzero or when the page
 * list is empty, so a collector gets null rather than an empty list. The mode field chooses
 * between two branches that behave the same in the code shown.
 */
package com.zaldavik.drama;

import j.drama.play.jowosdk.entity.PageResult;
import j.drama.play.jowosdk.entity.response.DramaInfo;
import j.drama.play.jowosdk.sdk.Callback;
import j.drama.play.jowosdk.sdk.Result;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.channels.ProducerScope;

public final class DramaListCallback3 implements Callback {
    public final int mode;
    public final ProducerScope producerScope;

    public DramaListCallback3(ProducerScope producerScope, int mode) {
        this.mode = mode;
        this.producerScope = producerScope;
    }

    @Override
    public final void result(Result result) {
        switch (this.mode) {
            case 0: {
                ArrayList list = null;
                // Only code 0 reads the page data; any other code goes straight to sending null.
                if (result.getCode() == 0) {
                    Object rawList = ((PageResult) result.getData()).getList();
                    Collection items = (Collection) rawList;
                    StringDecoder.xorDecode(new byte[0], ByteKeys.key);
                    if (!items.isEmpty()) {
                        Object pageItems = ((PageResult) result.getData()).getList();
                        StringDecoder.xorDecode(new byte[0], ByteKeys.key);
                        Iterable iterable = (Iterable) pageItems;
                        // collectionSizeOrDefault presizes the list to the collection's size, or
                        // to 10 if the iterable is not a Collection.
                        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                        for (Object next : iterable) {
                            DramaInfo dramaInfo = (DramaInfo) next;
                            // Summaries keep the page order, one per DramaInfo; an element of any
                            // other type throws ClassCastException.
                            arrayList.add(new DramaSummary(dramaInfo));
                        }
                        list = arrayList;
                    }
                }
                // trySendBlocking blocks the callback thread until the channel takes the value or
                // is closed. Closing with null then ends the producer normally, so exactly one
                // element is emitted.
                kotlinx.coroutines.channels.ChannelsKt.trySendBlocking(this.producerScope, list);
                this.producerScope.close(null);
                return;
            }
            default: {
                ArrayList list = null;
                // The same as mode 0: for example, a page of three dramas sends a three-element
                // list, and an empty page sends null.
                if (result.getCode() == 0) {
                    Object rawList = ((PageResult) result.getData()).getList();
                    StringDecoder.xorDecode(new byte[0], ByteKeys.key);
                    if (!((Collection) rawList).isEmpty()) {
                        Object pageItems = ((PageResult) result.getData()).getList();
                        StringDecoder.xorDecode(new byte[0], ByteKeys.key);
                        Iterable iterable = (Iterable) pageItems;
                        list = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                        for (Object next : iterable) {
                            DramaInfo dramaInfo = (DramaInfo) next;
                            list.add(new DramaSummary(dramaInfo));
                        }
                    }
                }
                kotlinx.coroutines.channels.ChannelsKt.trySendBlocking(this.producerScope, list);
                this.producerScope.close(null);
                return;
            }
        }
    }
}
