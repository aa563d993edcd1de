package com.zaldavik.drama;

import android.animation.ValueAnimator;

import androidx.core.graphics.ColorUtils;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.navigation.DrawerLayoutUtils;
import com.google.android.material.progressindicator.DeterminateDrawable;

/*
 * The kinds of AnimatorUpdateHandler whose bodies copy libraries' private fields that no public API
 * reaches: the ExoPlayer and Media3 time bars' scrubber animation (1, 2), Material's
 * DeterminateDrawable (3) and drawer scrim (4). Only those libraries' own views use them. Kept here
 * unchanged and excluded from the build. DefaultTimeBar's (ExoPlayer 2.19.1 and media3-ui) private scrubberScale
 * and seekBounds; DeterminateDrawable's private amplitudeInterpolator, amplitudeAnimator and activeIndicator; material
 * DrawerLayoutUtils' private DEFAULT_SCRIM_ALPHA. Kind 7 (DrawerArrowDrawable's progress, public getProgress/setProgress)
 * is back in AnimatorUpdateHandler.
 */
final class AnimatorUpdateHandlerInternals {
   static void onAnimationUpdate(AnimatorUpdateHandler handler, ValueAnimator animator) {
      switch (handler.kind) {
         case 1: {
            int barHeight = DefaultTimeBar.DEFAULT_BAR_HEIGHT_DP;
            DefaultTimeBar timeBar = (DefaultTimeBar)this.target;
            timeBar.getClass();
            timeBar.Z525z = (Float)animator.getAnimatedValue();
            timeBar.invalidate(timeBar.zz5z2);
            break;
         }
         case 2: {
            int barHeight = androidx.media3.ui.DefaultTimeBar.DEFAULT_BAR_HEIGHT_DP;
            androidx.media3.ui.DefaultTimeBar timeBar = (androidx.media3.ui.DefaultTimeBar)this.target;
            timeBar.getClass();
            timeBar.Z525z = (Float)animator.getAnimatedValue();
            timeBar.invalidate(timeBar.zz5z2);
            break;
         }
         case 3: {
            DeterminateDrawable drawable = (DeterminateDrawable)this.target;
            float interpolation = drawable.zz55z.getInterpolation(drawable.Z525Z.getAnimatedFraction());
            drawable.z2Z.zZ5Z5 = interpolation;
            break;
         }
         case 4: {
            int start = DrawerLayoutUtils.z2zz;
            float fraction = animator.getAnimatedFraction();
            int scrimColor = ColorUtils.zZ5Z5(-1728053248, AnimationUtils.lerp(DrawerLayoutUtils.z2zz, 0, fraction));
            ((DrawerLayout)this.target).setScrimColor(scrimColor);
            break;
         }
      }
   }
}
