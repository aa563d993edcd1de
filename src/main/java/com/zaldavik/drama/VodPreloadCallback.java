/*
 * A preload listener that reports the outcome of one file preload through a coroutine
 * ProducerScope. onComplete sends a ContentItem built from the entry, url, message and index, and
 * onError sends null; each then closes the channel. onStart only logs, and only when both the url
 * and the file path are non-empty. Each callback passes the result of StringDecoder.xorDecode with
 * ByteKeys.key to the shared logger holder.
 */
package com.zaldavik.drama;

import android.os.Bundle;

import com.tencent.rtmp.downloader.ITXVodFilePreloadListener;

import kotlinx.coroutines.channels.ChannelsKt;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.channels.SendChannel;

public final class VodPreloadCallback extends ITXVodFilePreloadListener {
    /**
     * The entry whose value names the item being logged and which is placed in the ContentItem
     * sent on completion.
     */
    public final IndexedEntry pageCache;
    public final ProducerScope producer;
    public final String url;
    public final int index;

    public VodPreloadCallback(IndexedEntry source, ProducerScope scope, String url, int index) {
        this.pageCache = source;
        this.producer = scope;
        this.url = url;
        this.index = index;
    }

    @Override // com.tencent.rtmp.downloader.ITXVodFilePreloadListener
    public final void onComplete(int code, String message) {
        Logger2 logHolder = LogFacade.holder;
        byte[] encoded = {};
        byte[] key = ByteKeys.key;
        byte[] value = ByteKeys.key;

        logHolder.setThreadLocalForAll(StringDecoder.xorDecode(encoded, value));

        IndexedEntry source = this.pageCache;
        String stringa = DramaSummaryKeysKt.getName(source.value);
        StringDecoder.xorDecode(new byte[]{}, value);
        int index = source.index;
        // The callback's message goes in as the third argument; the last two arguments are always
        // null here.
        ContentItem s1 = new ContentItem(source, this.url, message, this.index, null, null);

        SendChannel producer = this.producer;
        // trySendBlocking blocks the callback thread until the channel takes the element or is
        // closed, and the following close lets the collector finish after that one element.
        ChannelsKt.trySendBlocking(producer, s1);
        producer.close(null);
    }

    @Override // com.tencent.rtmp.downloader.ITXVodFilePreloadListener
    public final void onError(int code, String message, int extra, String extraMessage) {
        Logger2 logHolder = LogFacade.holder;
        byte[] encoded = {};
        byte[] key = ByteKeys.key;
        byte[] value = ByteKeys.key;
        logHolder.setThreadLocalForAll(StringDecoder.xorDecode(encoded, value));
        String stringa = DramaSummaryKeysKt.getName(this.pageCache.value);
        StringDecoder.xorDecode(new byte[]{}, value);

        SendChannel producer = this.producer;
        // A null element is sent on error so the receiver can tell failure apart from a
        // ContentItem.
        ChannelsKt.trySendBlocking(producer, null);
        producer.close(null);
    }

    @Override // com.tencent.rtmp.downloader.ITXVodFilePreloadListener
    public final void onStart(int code, String url, String filePath, Bundle bundle) {
        super.onStart(code, url, filePath, bundle);
        // Logging is skipped when either the url or the file path is null or empty.
        if (url != null && url.length() != 0 && filePath != null && filePath.length() != 0) {
            Logger2 logHolder = LogFacade.holder;
            byte[] encoded = {};
            byte[] key = ByteKeys.key;
            byte[] value = ByteKeys.key;
            logHolder.setThreadLocalForAll(StringDecoder.xorDecode(encoded, value));
            String stringa = DramaSummaryKeysKt.getName(this.pageCache.value);
            StringDecoder.xorDecode(new byte[]{}, value);
        }
    }
}
