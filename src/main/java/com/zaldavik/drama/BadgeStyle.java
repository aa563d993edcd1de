package com.zaldavik.drama;

import android.graphics.Color;

/**
 * Holds drawing options for a badge or dots indicator: sizes, colors, stroke and page state. The
 * constructor sets three sizes to 8dp and parses two colors. The getters expose the fields under
 * the names the dots drawer reads, and several of them are aliases of one field.
 */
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
   public int pageCount;
   public int selectedPosition;
   public float progress;
   public float spacing;
   public boolean showForSingle;

   public BadgeStyle() {
      // dpToPx converts 8dp once, and that pixel value is shared by the top, bottom and corner
      // sizes.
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
      // Only cornerRadiusOverride and paddingTop are read here, not cornerRadius. Example:
      // paddingTop 16px with override 0 gives 8px, while an override of 5 gives 5.
      float val = this.cornerRadiusOverride;
      return val > (float)0 ? val : this.paddingTop / (float)2;
   }

   public final int getNormalColor() { return this.backgroundColor; }
   public final int getSelectedColor() { return this.borderColor; }

   // Names the dots drawer reads the same options under.
   public final int getDotsIndicatorDots() { return this.pageCount; }
   public final boolean getShowDotsIndicator() { return this.showForSingle; }
   public final float getDotsIndicatorDotSize() { return this.paddingTop; }
   public final float getSelectedDotSize() { return this.paddingBottom; }
   public final float getDotsIndicatorSpacing() { return this.spacing; }
   /**
    * Reads the same field as getNormalColor.
    */
   public final int getBadgeColor() { return this.backgroundColor; }
   public final int getSlideMode() { return this.alpha; }
   public final int getCurrentPosition() { return this.selectedPosition; }
   public final float getSlideProgress() { return this.progress; }
}
