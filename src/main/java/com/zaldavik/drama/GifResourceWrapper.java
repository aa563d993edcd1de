package com.zaldavik.drama;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/** An animated GIF drawable over its shared state ({@link GifDrawableWrapper}); draws the loader's first frame. */
public final class GifResourceWrapper extends Drawable {
    public final GifDrawableWrapper state;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public GifResourceWrapper(GifDrawableWrapper state) {
        Checks.requireNonNull(state, "Argument must not be null");
        this.state = state;
    }

    @Override
    public void draw(Canvas canvas) {
        Bitmap frame = this.state.frameLoader.firstFrame;
        if (frame != null) {
            canvas.drawBitmap(frame, null, getBounds(), this.paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }

    /** Whether its frames were given back (DrawableResource.reset). */
    public boolean recycled;

    /** Stops the animation: its frame loader no longer runs. */
    public void stop() {
        this.state.frameLoader.running = false;
    }
}
