/*
 * One ValueAnimator update listener shared by many animations, where kind picks how each frame's
 * animated value is applied to target, whose type depends on kind. Some kinds hand the whole
 * animator to helper methods of a tab layout or other library classes. Others read the value as an
 * Integer, a float array or a Float and push it into a preload scheduler, corner radii, a drawer
 * arrow, a fade-through drawable or a button's alpha. Kinds 1 to 4 do nothing. A target of the
 * wrong type for its kind throws ClassCastException on the first frame.
 */
package com.zaldavik.drama;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import android.animation.ValueAnimator;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.core.graphics.ColorUtils;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.internal.ClippableRoundedCornerLayout;
import com.google.android.material.internal.FadeThroughDrawable;
import com.google.android.material.navigation.DrawerLayoutUtils;
import com.google.android.material.progressindicator.DeterminateDrawable;
import com.yandex.div.internal.widget.tabs.BaseIndicatorTabLayout;

import kotlinx.coroutines.BuildersKt;

public final class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
   public final Object target;
   public final int kind;

   public AnimatorUpdateHandler(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animator) {
      switch (kind) {
         case 0:
            BaseIndicatorTabLayout.z2zz((BaseIndicatorTabLayout)this.target, animator);
            break;
         case 5: {
            Object animatedValue = animator.getAnimatedValue();
            byte[] bs = {};
            byte[] key = ConstantKeys.key;
            StringDecoder.xorDecode(bs, key);
            // This kind needs an animator producing Integer values, such as one from
            // ValueAnimator.ofInt; Float values would fail this cast.
            int progress = (Integer)animatedValue;
            PreloadScheduler scheduler = (PreloadScheduler)this.target;
            // Only a change in progress is handled, so frames repeating the same integer are
            // ignored: for values 99, 100, 100 only the first 100 gets past this check.
            if (scheduler.progress != progress) {
               scheduler.progress = progress;
               scheduler.delegate.getClass();
               // Only multiples of ten, such as 30 but not 35, reach this branch.
               if (progress % 10 == 0) {
                  Logger2 log = Logger2.INSTANCE;
                  StringDecoder.xorDecode(new byte[]{}, key);
                  StringDecoder.xorDecode(new byte[]{}, key);
                  StringDecoder.xorDecode(new byte[]{}, key);
                  log.getClass();
               }

               // Finished: report and continue on the activity's lifecycle scope
               if (progress >= 100) {
                  scheduler.getClass();
                  // Because the check is >= rather than ==, a jump such as 97 to 103 still lands
                  // here.
                  PreloadScheduler.reportExit(scheduler, 1);
                  BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(scheduler.activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EventData3(scheduler, null));
               }
            }
            break;
         }
         case 6: {
            // Expects a float array of corner radii on each frame, which the layout applies to its
            // clipping.
            float[] radii = (float[])animator.getAnimatedValue();
            ((ClippableRoundedCornerLayout)this.target).updateCornerRadii(radii);
            break;
         }
         // These kinds are accepted but ignore every update.
         case 1: case 2: case 3: case 4: break;
         case 7: {
            float progress = (Float)animator.getAnimatedValue();
            DrawerArrowDrawable drawable = (DrawerArrowDrawable)this.target;
            // Skipping equal progress avoids invalidating the drawable when nothing changed.
            if (drawable.getProgress() != progress) {
               drawable.setProgress(progress);
               drawable.invalidateSelf();
            }
            break;
         }
         case 8: {
            float progress = (Float)animator.getAnimatedValue();
            FadeThroughDrawable drawable = (FadeThroughDrawable)this.target;
            drawable.setProgress(progress);
            break;
         }
         case 9: {
            float alpha = (Float)animator.getAnimatedValue();
            ((ImageButton)this.target).setAlpha(alpha);
            break;
         }
         case 10:
            GradientDrawable gradientDrawable = (GradientDrawable)this.target;
            com.mbridge.msdk.config.component.animation.b.z2zz(gradientDrawable, animator);
            break;
         case 11:
            TextView textView = (TextView)this.target;
            com.mbridge.msdk.config.component.animation.b.zZ5Z2(textView, animator);
            break;
         // Any kind not matched above, including negative or larger values, treats target as an
         // ImageView.
         default:
            ImageView imageView = (ImageView)this.target;
            com.mbridge.msdk.config.component.animation.b.z2z5Z(imageView, animator);
      }

   }
}
