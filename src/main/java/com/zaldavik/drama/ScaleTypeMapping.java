/*
 * Holds a switch lookup table that maps ImageView.ScaleType ordinals to case numbers 1 to 4 for
 * FIT_START, FIT_CENTER, FIT_END and CENTER_INSIDE. Every other scale type maps to 0.
 */
package com.zaldavik.drama;

import android.widget.ImageView;

public abstract class ScaleTypeMapping {
    public static final int[] $SwitchMap$android$widget$ImageView$ScaleType;

    static {
        int[] ordinals4 = new int[IntEnums.values(4).length];
        ordinals4[0] = 1;
        ordinals4[1] = 2;
        ordinals4[2] = 3;
        ordinals4[3] = 4;
        // Indexing by ordinal() means the table does not depend on the order of the enum's
        // declarations.
        int[] scaleTypes = new int[ImageView.ScaleType.values().length];
        scaleTypes[ImageView.ScaleType.FIT_START.ordinal()] = 1;
        scaleTypes[ImageView.ScaleType.FIT_CENTER.ordinal()] = 2;
        scaleTypes[ImageView.ScaleType.FIT_END.ordinal()] = 3;
        scaleTypes[ImageView.ScaleType.CENTER_INSIDE.ordinal()] = 4;
        $SwitchMap$android$widget$ImageView$ScaleType = scaleTypes;
        int[] ordinals2 = new int[IntEnums.values(2).length];
        ordinals2[0] = 1;
        ordinals2[1] = 2;
    }
}
