package com.zaldavik.drama;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/** A GIF frame loaded for its frame loader ({@link GifDrawableFactory}'s targets): keeps the frame until cleared. */
public final class FrameTarget extends CustomTarget<Bitmap> {
    public Bitmap frame;

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        this.frame = resource;
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        this.frame = null;
    }
}
