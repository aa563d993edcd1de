/*
 * Lets a cache hand out copies of a drawable, estimate its memory cost, warm up its bitmap and
 * release its memory. With kind 0, getSize, initialize and reset cast the drawable to
 * GifResourceWrapper, so it must be one. reset does all the releasing: for a GIF it stops
 * playback, returns bitmaps and buffers to their pools, and clears pending frame loads.
 */
package com.zaldavik.drama;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Resource wrapping a drawable; kind 0 holds an animated GIF drawable, any other kind a plain drawable.
 */
public final class DrawableResource implements ValueSource, Initializable {
    public final int kind;
    public final Drawable drawable;

    public DrawableResource(Drawable drawable, int i) {
        this.kind = i;
        CacheEntry2.checkNotNull(drawable, "Argument must not be null");
        this.drawable = drawable;
    }

    private final void reset2() {
    }

    @Override // com.zaldavik.drama.ValueSource
    public final Object get() {
        switch (this.kind) {
            case 0:
                // When the drawable has a constant state, each call returns a new drawable from
                // it, so callers can change bounds or alpha independently. Without one, the same
                // instance is shared.
                Drawable.ConstantState constantState = this.drawable.getConstantState();
                return constantState == null ? this.drawable : constantState.newDrawable();
            default:
                Drawable.ConstantState constantState2 = this.drawable.getConstantState();
                return constantState2 == null ? this.drawable : constantState2.newDrawable();
        }
    }

    @Override // com.zaldavik.drama.ValueSource
    public final int getSize() {
        switch (this.kind) {
            case 0:
                GifDrawableFactory frameLoader = ((GifResourceWrapper) this.drawable).state.frameLoader;
                GifFrameDecoder decoder = frameLoader.frameDecoder;
                // For a GIF, the cost is the raw data limit, plus the block buffer length, plus 4
                // bytes per pixel-buffer entry, plus frameSize. For example, 1000 + 256 + 100×4 +
                // 500 = 2156.
                int size = decoder.rawData.limit() + decoder.block.length;
                return decoder.pixelBuffer.length * 4 + size + frameLoader.frameSize;
            default:
                // The cost is 4 bytes per intrinsic pixel, never below 1. A 100×50 drawable gives
                // 20000. A zero size, or a -1 width with a positive height, gives 1.
                return Math.max(1, this.drawable.getIntrinsicHeight() * this.drawable.getIntrinsicWidth() * 4);
        }
    }

    @Override // com.zaldavik.drama.Initializable
    public void initialize() {
        switch (this.kind) {
            case 0:
                ((GifResourceWrapper) this.drawable).state.frameLoader.firstFrame.prepareToDraw();
                return;
            default:
                // Even kinds other than 0 warm up a GifResourceWrapper or a BitmapDrawable. Other
                // drawable types are left alone.
                Drawable drawable = this.drawable;
                if (drawable instanceof BitmapDrawable) {
                    ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
                    return;
                }
                if (drawable instanceof GifResourceWrapper) {
                    ((GifResourceWrapper) drawable).state.frameLoader.firstFrame.prepareToDraw();
                }
                return;
        }
    }

    @Override // com.zaldavik.drama.ValueSource
    public final Class getElementType() {
        switch (this.kind) {
            case 0:
                return GifResourceWrapper.class;
            default:
                // Reports the drawable's runtime class, not a fixed type.
                return this.drawable.getClass();
        }
    }

    @Override // com.zaldavik.drama.ValueSource
    public final void reset() {
        switch (this.kind) {
            case 0:
                GifResourceWrapper drawable = (GifResourceWrapper) this.drawable;
                // Playback is stopped and the drawable is marked recycled before the loader's
                // bitmaps and buffers are released.
                drawable.stop();
                drawable.recycled = true;
                GifDrawableFactory frameLoader = drawable.state.frameLoader;
                frameLoader.pending.clear();
                Bitmap frame = frameLoader.firstFrame;
                // The first frame goes back to the bitmap pool and is nulled, so a second reset
                // does not put it twice.
                if (frame != null) {
                    frameLoader.bitmapPool.put(frame);
                    frameLoader.firstFrame = null;
                }
                frameLoader.running = false;
                FrameTarget target1 = frameLoader.target1;
                com.bumptech.glide.RequestManager rm = com.bumptech.glide.Glide.with(frameLoader.glide.getContext());
                // Clearing each frame target cancels its load. The target is then nulled so it is
                // not cleared again.
                if (target1 != null) {
                    rm.clear(target1);
                    frameLoader.target1 = null;
                }
                FrameTarget target2 = frameLoader.target2;
                if (target2 != null) {
                    rm.clear(target2);
                    frameLoader.target2 = null;
                }
                FrameTarget target3 = frameLoader.target3;
                if (target3 != null) {
                    rm.clear(target3);
                    frameLoader.target3 = null;
                }
                GifFrameDecoder decoder = frameLoader.frameDecoder;
                decoder.bitmap = null;
                byte[] bArr = decoder.block;
                InterstitialAdAdapter interstitialAdAdapter = decoder.pools;
                // The block, the pixel buffer and the fallback buffers return to pools.second only
                // when that pool exists. The last bitmap always goes to pools.first when it is
                // non-null.
                if (bArr != null) {
                    BufferPool bufferPool = (BufferPool) interstitialAdAdapter.second;
                    if (bufferPool != null) {
                        bufferPool.release(bArr);
                    }
                }
                int[] pixels = decoder.pixelBuffer;
                if (pixels != null) {
                    BufferPool bufferPool = (BufferPool) interstitialAdAdapter.second;
                    if (bufferPool != null) {
                        bufferPool.release(pixels);
                    }
                }
                Bitmap lastBitmap = decoder.lastBitmap;
                if (lastBitmap != null) {
                    ((BitmapPool) interstitialAdAdapter.first).put(lastBitmap);
                }
                decoder.lastBitmap = null;
                // After this, rawData is null, so getSize for kind 0 must not be called on a reset
                // resource.
                decoder.rawData = null;
                decoder.scratch = null;
                byte[] fallback = decoder.fallback;
                if (fallback != null) {
                    BufferPool bufferPool = (BufferPool) interstitialAdAdapter.second;
                    if (bufferPool != null) {
                        bufferPool.release(fallback);
                    }
                }
                frameLoader.recycled = true;
                return;
            default:
                // A drawable other than a GIF has nothing to release here.
                return;
        }
    }
}
