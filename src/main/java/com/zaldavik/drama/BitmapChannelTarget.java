package com.zaldavik.drama;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import kotlinx.coroutines.channels.ChannelsKt;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.channels.SendChannel;

public final class BitmapChannelTarget extends SizedTarget {
    public final ProducerScope scope;

    public BitmapChannelTarget(ProducerScope producerScope) {
        this.scope = producerScope;
    }

    @Override
    public final void onLoadCleared2(Drawable drawable) {
    }

    @Override
    public final void onResourceReady(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        ByteKeys.xorDecode((byte[]) new byte[]{}, DecodeKeys.key);
        SendChannel channel = this.scope;
        ChannelsKt.trySendBlocking(channel, bitmap);
        channel.close(null);
    }
}
