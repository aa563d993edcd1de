package com.zaldavik.drama;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/** Draws a frame's shape into a rectangle with the given paint (RoundedBorderDrawer: a rounded rectangle). */
public interface BorderDrawer {
    void draw(Canvas canvas, RectF rect, Paint paint);
}
