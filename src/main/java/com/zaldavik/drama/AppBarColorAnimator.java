/*
 * Drives the app bar colour while a ValueAnimator runs. Each frame it blends the colour-state
 * default over appBarLayout.z, using the animated fraction, through MaterialColors.layer. The
 * blended colour becomes the shape drawable's fill. It also tints Z55 when that drawable's key
 * matches tintKey, and it is sent to every lift listener in z2z55 and every progress listener in
 * Z2ZZ. The listener lists are read on each frame, so listeners added during the animation get
 * later frames.
 */
package com.zaldavik.drama;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.shape.MaterialShapeDrawable;

import java.util.AbstractCollection;
import java.util.ArrayList;

public final class AppBarColorAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final AppBarLayout appBarLayout;
    public final ColorStateList colorStates;
    public final MaterialShapeDrawable shapeDrawable;
    public final Integer tintKey;

    public AppBarColorAnimator(AppBarLayout appBarLayout, ColorStateList colorStateList, MaterialShapeDrawable materialShapeDrawable, Integer num) {
        this.appBarLayout = appBarLayout;
        this.colorStates = colorStateList;
        this.shapeDrawable = materialShapeDrawable;
        this.tintKey = num;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int i = AppBarLayout.z2z25;
        AppBarLayout appBarLayout = this.appBarLayout;
        // The animator must produce Float values. At 0 the base colour is left unchanged; at 1 an
        // opaque default colour fully replaces it; at 0.5 the overlay is applied at half alpha.
        float progress = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        int layeredColor = MaterialColors.layer(appBarLayout.z, this.colorStates.getDefaultColor(), progress);
        this.shapeDrawable.setFillColor(ColorStateList.valueOf(layeredColor));
        if (appBarLayout.Z55 != null) {
            Integer num = appBarLayout.ZZz5z;
            // Integer.equals compares by value, so equal keys match even when they are different
            // Integer objects; a null ZZz5z never tints.
            if (num != null && num.equals(this.tintKey)) {
                appBarLayout.Z55.setTint(layeredColor);
            }
        }
        ArrayList liftListeners = appBarLayout.z2z55;
        if (!liftListeners.isEmpty()) {
            int size = liftListeners.size();
            int index = 0;
            while (index < size) {
                AppBarLayout.LiftOnScrollListener liftOnScrollListener = (AppBarLayout.LiftOnScrollListener) liftListeners.get(index);
                index++;
                if (this.shapeDrawable.getFillColor() != null) {
                    // Lift listeners get 0 as their first argument and only the blended colour.
                    liftOnScrollListener.onUpdate(0.0f, layeredColor);
                }
            }
        }
        AbstractCollection progressListeners = appBarLayout.Z2ZZ;
        // Returns early when there are no progress listeners to notify.
        if (progressListeners.isEmpty()) {
            return;
        }
        for (AppBarLayout.LiftOnScrollProgressListener listener : (AbstractCollection<AppBarLayout.LiftOnScrollProgressListener>) progressListeners) {
            // Progress listeners also get the raw animated fraction.
            listener.onUpdate(0.0f, layeredColor, progress);
        }
    }
}
