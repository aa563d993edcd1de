package com.zaldavik.drama;

import android.graphics.Canvas;

/**
 * Interface for objects that can be drawn on a canvas.
 */
public interface CanvasDrawable {
    /**
     * Draws this object on the specified canvas.
     *
     * @param canvas Canvas to draw on
     */
    void draw(Canvas canvas);
}
