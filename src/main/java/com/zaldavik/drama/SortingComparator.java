package com.zaldavik.drama;

import android.view.ViewGroup;

import androidx.compose.foundation.text.selection.Selectable;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.layout.LayoutCoordinates;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonGroup;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import yads.gj1;
import yads.hj1;

public final class SortingComparator implements Comparator {
    public final int variant;
    public final Object function;

    public SortingComparator(Object provider, int variant) {
        this.variant = variant;
        function = provider;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int compare;
        Object obj3 = this.function;
        switch (variant) {
            case 0:
                return ((Number) ((CompareFunction) obj3).invoke(obj, obj2)).intValue();
            case 1:
                final MaterialButton materialButton = (MaterialButton) obj;
                MaterialButton materialButton2 = (MaterialButton) obj2;
                final int i = MaterialButtonGroup.ZZz2z;
                ViewGroup group = (MaterialButtonGroup) obj3;
                compare = Boolean.valueOf(materialButton.isChecked()).compareTo(Boolean.valueOf(materialButton2.isChecked()));
                if (compare == 0) {
                    compare = Boolean.valueOf(materialButton.isPressed()).compareTo(Boolean.valueOf(materialButton2.isPressed()));
                    if (compare == 0) {
                        return Integer.compare(group.indexOfChild(materialButton), group.indexOfChild(materialButton2));
                    }
                }
                return compare;
            case 2:
                return ((Number) ((CompareFunction) obj3).invoke(obj, obj2)).intValue();
            case 3:
                final Selectable selectable = (Selectable) obj;
                final Selectable selectable2 = (Selectable) obj2;
                LayoutCoordinates firstCoordinates = selectable.getLayoutCoordinates();
                LayoutCoordinates secondCoordinates = selectable2.getLayoutCoordinates();
                final LayoutCoordinates layoutCoordinates = (LayoutCoordinates) obj3;
                long firstPosition;
                if (firstCoordinates != null) {
                    firstPosition = layoutCoordinates.Z522z(firstCoordinates, Offset.z2z5Z);
                } else {
                    firstPosition = Offset.z2z5Z;
                }
                long secondPosition;
                if (secondCoordinates != null) {
                    secondPosition = layoutCoordinates.Z522z(secondCoordinates, Offset.z2z5Z);
                } else {
                    secondPosition = Offset.z2z5Z;
                }
                return Offset.zZ5Z2(firstPosition) == Offset.zZ5Z2(secondPosition) ? ComparisonsKt.compareValues(Float.valueOf(Offset.z2z5Z(firstPosition)), Float.valueOf(Offset.z2z5Z(secondPosition))) : ComparisonsKt.compareValues(Float.valueOf(Offset.zZ5Z2(firstPosition)), Float.valueOf(Offset.zZ5Z2(secondPosition)));
            case 4:
                return ((Number) ((CompareFunction) obj3).invoke(obj, obj2)).intValue();
            default:
                return hj1.a((gj1) obj3, obj, obj2);
        }
    }
}
