/*
 * Animates a loading indicator in which two circles slide horizontally past each other in a loop.
 * The second circle is drawn in XOR mode inside an offscreen layer, so their overlap is cut out.
 * start prepares the paint and requests a draw, and each draw while running requests the next,
 * producing continuous frames until stop. Bounds changes recompute positions and radii from the
 * larger side of the bounds.
 */
package com.zaldavik.drama;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

public final class XorCircleLoaderDrawable extends Drawable implements Animatable {
    /**
     * Length in milliseconds of one pass, i.e. one crossing; the colors swap on every odd pass.
     */
    private static final int ANIM_INTERVAL = 400;
    private static final float OFFSET_CIRCLE_MAX_SCALE = 0.25f;
    private static final float OFFSET_CIRCLE_MIN_SCALE = 0.375f;
    private static final float START_OFFSET = 0.16f;
    private static final float XOR_RADIUS_RATION = 0.32f;

    public final int sColorA;
    public final int sColorB;

    public final Context context;
    public final int intrinsicSize;

    public Paint paint;
    public final PorterDuffXfermode xorMode = new PorterDuffXfermode(PorterDuff.Mode.XOR);

    public float startOffset;
    public float centerY;
    public float travelDistance;
    public float dotRadius;

    public boolean running;
    /**
     * -1 means no frame has been drawn since the last start, so the next draw records the current
     * time as the origin.
     */
    public long startTime = -1L;

    /**
     * Stays -1 until onBoundsChange runs.
     */
    public int size = -1;

    public XorCircleLoaderDrawable(Context context) {
        byte[] key = KeyBytes.keyBytes;
        this.sColorA = HiddenColor.parse(StringDecoder.xorDecode(new byte[]{76, 37, 116, 6, 119, 12, 90}, key), Color.WHITE);
        this.sColorB = HiddenColor.parse(StringDecoder.xorDecode(new byte[]{76, 81, 4, 114, 0, 124, 42}, key), Color.GRAY);
        this.context = context;
        // The 36dp size is reported for both intrinsic width and height.
        this.intrinsicSize = SizeResolver.dpToPx(context, 36);
    }

    @Override
    public void stop() {
        this.running = false;
    }

    @Override
    public boolean isRunning() {
        return this.running;
    }

    @Override
    public void start() {
        // Resetting the origin makes the first frame after each start begin at phase 0.
        this.startTime = -1L;
        // The paint exists only after the first start, so setAlpha and setColorFilter called
        // before that have no effect.
        if (paint == null) {
            Paint p = new Paint();
            p.setAntiAlias(true);
            p.setDither(true);
            p.setStyle(Paint.Style.FILL);
            this.paint = p;
        }
        this.running = true;
        // This first invalidation starts the frame loop that draw keeps going.
        Callback callback = this.getCallback();
        if (callback != null) {
            callback.invalidateDrawable(this);
        }
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Worked example with 100×80 bounds: size 100, centerY 50, dotRadius 16, startOffset 32,
        // travelDistance 36, so the first circle travels from x=32 to x=68.
        this.size = Math.max(bounds.width(), bounds.height());
        this.centerY = this.size / 2.0F;
        // The integer shift halves an odd size downward, e.g. 101 gives 50.
        this.dotRadius = (this.size >> 1) * XOR_RADIUS_RATION;
        this.startOffset = this.size * START_OFFSET + dotRadius;
        this.travelDistance = this.size - startOffset * 2.0F;
    }

    @Override
    public int getIntrinsicWidth() {
        return this.intrinsicSize;
    }

    @Override
    public int getIntrinsicHeight() {
        return this.intrinsicSize;
    }

    @Override
    public void draw(Canvas canvas) {
        if (running) {
            // nanoTime is monotonic, so wall-clock changes do not make the animation jump.
            long now = System.nanoTime() / 1_000_000L;
            long t = startTime;
            if (t < 0L) {
                startTime = now;
            }
            // For example, 1000 ms after the origin gives 2.5 passes: times is 2, reverse is false
            // and the in-pass fraction is 0.5.
            float fraction = (now - this.startTime) / (float) ANIM_INTERVAL;
            int times = (int) fraction;
            boolean reverse = (times & 1) == 1;
            fraction = fraction - times;

            // ease in/out quad
            if (fraction < 0.5f) {
                // Easing maps 0.25 to 0.125 and 0.75 to 0.875, with both halves meeting at 0.5 for
                // the midpoint.
                fraction = 2f * fraction * fraction;
            } else {
                float rt = 2.0f - fraction;
                float x = 2f * fraction;
                fraction = -1.0f + rt * x;
            }

            // Drawing into a fresh layer makes the XOR combine only with the first circle rather
            // than whatever lies beneath the drawable; the paint's alpha and color filter apply
            // when the layer is composited back at restoreToCount.
            int saveCount = canvas.saveLayer(0f, 0f, size, size, this.paint, Canvas.ALL_SAVE_FLAG);
            float offset = (travelDistance * fraction) + startOffset;
            // circleScale rises from 0 to 1 at the eased midpoint and falls back to 0, so both
            // radii change most at the crossing.
            float circleScale = fraction * 2.0f;
            if (fraction >= 0.5f) {
                circleScale = 2.0f - circleScale;
            }
            float radius = circleScale * OFFSET_CIRCLE_MAX_SCALE;
            // With dotRadius 16 at the peak, this circle grows to 16 + 0.25 × 16 = 20.
            radius = dotRadius + radius * dotRadius;
            this.paint.setColor(reverse ? sColorB : sColorA);
            canvas.drawCircle(offset, centerY, radius, this.paint);

            // Mirroring across the center makes the circles meet at x = size/2 when the eased
            // fraction is 0.5, e.g. offset 50 with size 100.
            float x = size - offset;
            // The second circle shrinks instead; at the peak it is 16 − 0.375 × 16 = 10.
            radius = dotRadius - circleScale * OFFSET_CIRCLE_MIN_SCALE * dotRadius;
            this.paint.setColor(reverse ? sColorA : sColorB);
            this.paint.setXfermode(this.xorMode);
            canvas.drawCircle(x, centerY, radius, this.paint);
            // The paint is shared, so clearing the xfermode keeps the next frame's first circle
            // drawing normally.
            this.paint.setXfermode(null);

            canvas.restoreToCount(saveCount);

            // Re-invalidating from draw schedules the next frame; once stop clears running, draw
            // paints nothing and the loop ends.
            Callback callback = this.getCallback();
            if (callback != null) {
                callback.invalidateDrawable(this);
            }
        }
    }

    @Override
    public void setAlpha(int alpha) {
        if (this.paint != null) {
            this.paint.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (this.paint != null) {
            this.paint.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }
}
