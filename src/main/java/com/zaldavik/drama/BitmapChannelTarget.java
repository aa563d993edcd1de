/*
 * Bridges one Glide bitmap load into a coroutine producer: the target keeps the ProducerScope it
 * was built with, and when Glide delivers the bitmap it pushes the bitmap into that scope's
 * channel and then closes the channel, ending the stream.
 */
package com.zaldavik.drama;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import kotlinx.coroutines.channels.ChannelsKt;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.channels.SendChannel;

public final class BitmapChannelTarget extends CustomTarget<Bitmap> {
    public final ProducerScope scope;

    public BitmapChannelTarget(ProducerScope producerScope) {
        this.scope = producerScope;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        ByteKeys.xorDecode((byte[]) new byte[]{}, DecodeKeys.key);
        // ProducerScope is itself a SendChannel, so the scope is used directly as the channel.
        SendChannel channel = this.scope;
        // trySendBlocking blocks this thread until the channel takes the bitmap or is closed, so
        // the value is queued before the close below.
        ChannelsKt.trySendBlocking(channel, bitmap);
        channel.close(null);
    }
}
