/*
 * Maps a DynamicScheme to one value, picked by the integer type fixed at construction, so one
 * class can serve as many different Function callbacks. Some selections return one of the scheme's
 * palettes. The others return a tone as a Double, which is often chosen by isDark, by whether the
 * variant is MONOCHROME, or by contrastLevel through a ContrastCurve.
 */
package com.zaldavik.drama;

import com.google.android.material.color.utilities.ContrastCurve;
import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicColorGetter implements Function {
    /**
     * Selects the branch in apply. Values 0 to 28 each have a case, and any other value falls to
     * default, which returns secondaryPalette just as case 2 does.
     */
    public final int type;

    public DynamicColorGetter(int type) {
        this.type = type;
    }

    @Override
    public final Object apply(Object obj) {
        boolean matches;
        boolean isDark;
        Double tone;
        // The raw Function accepts any Object, but anything that is not a DynamicScheme fails this
        // cast with a ClassCastException.
        DynamicScheme dynamicScheme = (DynamicScheme) obj;
        switch (this.type) {
            case 0:
                return dynamicScheme.tertiaryPalette;
            case 1:
                // Uses the tone of the neutral palette's key color, so this result does not depend
                // on isDark or contrastLevel.
                return Double.valueOf(dynamicScheme.neutralPalette.getKeyColor().getTone());
            case 2:
                return dynamicScheme.secondaryPalette;
            case 3:
                return dynamicScheme.primaryPalette;
            case 4:
                // Monochrome schemes get 100 and every other variant gets 10, whatever isDark is.
                return (dynamicScheme.variant == com.google.android.material.color.utilities.Variant.MONOCHROME) ? Double.valueOf(100.0d) : Double.valueOf(10.0d);
            case 5:
                return dynamicScheme.errorPalette;
            case 6:
                // Cases 6, 8, 10, 14 and 28 all return the same neutralPalette, so types that
                // differ only among these give identical results.
                return dynamicScheme.neutralPalette;
            case 7:
                return dynamicScheme.isDark ? Double.valueOf(80.0d) : Double.valueOf(40.0d);
            case 8:
                return dynamicScheme.neutralPalette;
            case 9:
                return dynamicScheme.isDark ? Double.valueOf(10.0d) : Double.valueOf(90.0d);
            case 10:
                return dynamicScheme.neutralPalette;
            case 11:
                if (dynamicScheme.isDark) {
                    // ContrastCurve maps contrastLevel onto its anchors. A dark scheme gets 12 at
                    // level 0, rising to 20 at level 1; a light scheme gets 94 at level 0, falling
                    // to 90 at level 1.
                    tone = Double.valueOf(new ContrastCurve(12.0d, 12.0d, 16.0d, 20.0d).get(dynamicScheme.contrastLevel));
                } else {
                    tone = Double.valueOf(new ContrastCurve(94.0d, 94.0d, 92.0d, 90.0d).get(dynamicScheme.contrastLevel));
                }
                return tone;
            case 12:
                return dynamicScheme.neutralVariantPalette;
            case 13:
                return dynamicScheme.isDark ? Double.valueOf(80.0d) : Double.valueOf(30.0d);
            case 14:
                return dynamicScheme.neutralPalette;
            case 15:
                return dynamicScheme.isDark ? Double.valueOf(90.0d) : Double.valueOf(20.0d);
            case 16:
                if (dynamicScheme.isDark) {
                    // Dark schemes ignore contrastLevel here and always get 6; only light schemes
                    // use the curve, which gives 87 at level 0 and 75 at level 1.
                    tone = Double.valueOf(6.0d);
                } else {
                    tone = Double.valueOf(new ContrastCurve(87.0d, 87.0d, 80.0d, 75.0d).get(dynamicScheme.contrastLevel));
                }
                return tone;
            case 17:
                return dynamicScheme.errorPalette;
            case 18:
                matches = (dynamicScheme.variant == com.google.android.material.color.utilities.Variant.MONOCHROME);
                isDark = dynamicScheme.isDark;
                // The monochrome check matters only in light mode. Dark gives 90 either way, while
                // light gives 10 for monochrome and 30 otherwise.
                if (matches) {
                    tone = isDark ? Double.valueOf(90.0d) : Double.valueOf(10.0d);
                } else if (isDark) {
                    tone = Double.valueOf(90.0d);
                } else {
                    tone = Double.valueOf(30.0d);
                }
                return tone;
            case 19:
                return dynamicScheme.neutralVariantPalette;
            case 20:
                return dynamicScheme.isDark ? Double.valueOf(30.0d) : Double.valueOf(80.0d);
            case 21:
                return dynamicScheme.errorPalette;
            case 22:
                return dynamicScheme.isDark ? Double.valueOf(30.0d) : Double.valueOf(90.0d);
            case 23:
                return dynamicScheme.tertiaryPalette;
            case 24:
                // Monochrome gets 40 and every other variant gets 90, independent of isDark.
                return (dynamicScheme.variant == com.google.android.material.color.utilities.Variant.MONOCHROME) ? Double.valueOf(40.0d) : Double.valueOf(90.0d);
            case 25:
                return dynamicScheme.neutralVariantPalette;
            case 26:
                return dynamicScheme.primaryPalette;
            case 27:
                matches = (dynamicScheme.variant == com.google.android.material.color.utilities.Variant.MONOCHROME);
                // Monochrome uses the extremes, 100 in dark and 0 in light. Other variants use 80
                // in dark and 40 in light, the same pair as case 7.
                if (matches) {
                    tone = Double.valueOf(dynamicScheme.isDark ? 100.0d : 0.0d);
                } else {
                    tone = Double.valueOf(dynamicScheme.isDark ? 80.0d : 40.0d);
                }
                return tone;
            case 28:
                return dynamicScheme.neutralPalette;
            default:
                return dynamicScheme.secondaryPalette;
        }
    }
}
