package com.zaldavik.drama;

import android.graphics.Color;

public final class BadgeStyle {
   public float paddingTop;
   public float paddingBottom;
   public float cornerRadius;
   public float cornerRadiusOverride;
   public int backgroundColor;
   public int borderColor;
   public float strokeWidth;
   public int strokeColor;
   public int alpha;
   public boolean hasShadow;
   public int shadowColor;
   public int textColor;
   public int fillColor;

   public BadgeStyle() {
      float defaultSize = ActivityEvent2Kt.dpToPx(8.0F);
      this.paddingTop = defaultSize;
      this.paddingBottom = defaultSize;
      this.cornerRadius = defaultSize;
      this.backgroundColor = Color.parseColor("");
      this.borderColor = Color.parseColor("");
      this.alpha = 0;
   }

   // Falls back to half of paddingTop when no positive override is set.
   public final float getCornerRadius() {
      float val = this.cornerRadiusOverride;
      return val > (float)0 ? val : this.paddingTop / (float)2;
   }
}
