/*
 * Keeps the paint settings for drawing text. These are a fill Paint and a stroke Paint built alike
 * except for style, optional shadow and stroke layers, and a config. The copy constructor gives
 * the copy its own paints, layers and config.
 */
package com.zaldavik.drama;

import android.graphics.Paint;
import android.graphics.Typeface;

public final class TextPaintState {
   public boolean hasShadow;
   public boolean isSelected;
   public PaintLayer shadowLayer;
   public PaintLayer strokeLayer;
   public final Paint fillPaint;
   public final Paint strokePaint;
   public final AdExtras config;
   public boolean fontLoaded;

   public TextPaintState() {
      Paint paint = new Paint();
      paint.setFlags(193);
      paint.setHinting(0);
      paint.setStyle(Paint.Style.FILL);
      paint.setTypeface(Typeface.DEFAULT);
      this.fillPaint = paint;
      paint = new Paint();
      paint.setFlags(193);
      paint.setHinting(0);
      paint.setStyle(Paint.Style.STROKE);
      paint.setTypeface(Typeface.DEFAULT);
      this.strokePaint = paint;
      this.config = AdExtras.createDefault();
   }

   public TextPaintState(TextPaintState other) {
      this.hasShadow = other.hasShadow;
      this.isSelected = other.isSelected;
      this.fillPaint = new Paint(other.fillPaint);
      this.strokePaint = new Paint(other.strokePaint);
      PaintLayer shadowLayer = other.shadowLayer;
      // A layer is copied only when present; a null layer stays null in the copy.
      if (shadowLayer != null) {
         this.shadowLayer = new PaintLayer(shadowLayer);
      }

      PaintLayer strokeLayer = other.strokeLayer;
      if (strokeLayer != null) {
         this.strokeLayer = new PaintLayer(strokeLayer);
      }

      this.fontLoaded = other.fontLoaded;

      AdExtras copiedConfig;
      try {
         // If cloning is refused, the copy falls back to a default config instead of sharing the
         // source's instance.
         copiedConfig = (AdExtras)other.config.clone();
      } catch (CloneNotSupportedException e) {
         copiedConfig = AdExtras.createDefault();
      }

      this.config = copiedConfig;
   }
}
