package com.zaldavik.drama;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;

/**
 * The frame loader of a GIF drawable ({@link GifResourceWrapper}): its frame decoder, size, first frame and the
 * transformation its frames get.
 */
public final class GifDrawableFactory {
    public final Glide glide;
    public final GifFrameDecoder frameDecoder;
    public final int width;
    public final int height;
    public Bitmap firstFrame;
    public Transformer2 transformation;

    public GifDrawableFactory(Glide glide, GifFrameDecoder frameDecoder, int width, int height, Bitmap firstFrame) {
        this.glide = glide;
        this.frameDecoder = frameDecoder;
        this.width = width;
        this.height = height;
        this.firstFrame = firstFrame;
        this.bitmapPool = glide.getBitmapPool();
        this.frameSize = firstFrame != null ? firstFrame.getAllocationByteCount() : 0;
        this.requestManager = Glide.with(glide.getContext());
    }

    public final void setFrameTransformation(Transformer2 transformation, Bitmap firstFrame) {
        Checks.requireNonNull(transformation, "Argument must not be null");
        this.transformation = transformation;
        Checks.requireNonNull(firstFrame, "Argument must not be null");
        this.firstFrame = firstFrame;
    }

    /** The pool its frames go back to. */
    public final com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool bitmapPool;
    /** The bytes of a frame. */
    public final int frameSize;
    /** The drawables waiting for its next frame. */
    public final java.util.ArrayList pending = new java.util.ArrayList();
    public boolean running;
    public boolean recycled;
    /** The frame shown, the next one and the one loading. */
    public FrameTarget target1;
    public FrameTarget target2;
    public FrameTarget target3;

    /** The request manager its frames load through. */
    public final com.bumptech.glide.RequestManager requestManager;

    /**
     * A frame finished loading ({@link MessageDispatchCallback}): while running it becomes the frame shown, the one
     * shown before is cleared and the drawables waiting are redrawn; while stopped it waits as the pending frame.
     */
    public final void onFrameReady(FrameTarget ready) {
        if (!running) {
            target3 = ready;
            return;
        }
        if (ready.frame != null) {
            FrameTarget previous = target1;
            target1 = ready;
            for (Object waiting : pending) {
                if (waiting instanceof android.graphics.drawable.Drawable) {
                    ((android.graphics.drawable.Drawable) waiting).invalidateSelf();
                }
            }
            if (previous != null) {
                requestManager.clear(previous);
            }
        }
    }
}
