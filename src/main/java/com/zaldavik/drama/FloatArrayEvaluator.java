/*
 * Animates between two eight-element float arrays by interpolating each element linearly with the
 * animation fraction.
 */
package com.zaldavik.drama;

import android.animation.TypeEvaluator;

import com.google.android.material.animation.AnimationUtils;

public final class FloatArrayEvaluator implements TypeEvaluator {

    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        // Both values must be float arrays of length at least eight. A shorter array throws
        // ArrayIndexOutOfBoundsException, and any elements past index 7 are ignored.
        float[] start = (float[]) startValue;
        float[] end = (float[]) endValue;
        // A new array is made on every call, so values handed out earlier are never overwritten.
        // For example, start[0]=0, end[0]=10 and fraction 0.25 give result[0]=2.5.
        float[] result = new float[8];

        // 逐位插值计算
        result[0] = AnimationUtils.lerp(start[0], end[0], fraction);
        result[1] = AnimationUtils.lerp(start[1], end[1], fraction);
        result[2] = AnimationUtils.lerp(start[2], end[2], fraction);
        result[3] = AnimationUtils.lerp(start[3], end[3], fraction);
        result[4] = AnimationUtils.lerp(start[4], end[4], fraction);
        result[5] = AnimationUtils.lerp(start[5], end[5], fraction);
        result[6] = AnimationUtils.lerp(start[6], end[6], fraction);
        result[7] = AnimationUtils.lerp(start[7], end[7], fraction);

        return result;
    }
}
