package com.zaldavik.drama;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Constraints;

import java.util.List;

public final class ConstraintMeasurePolicy implements MeasurePolicy {
    public static final ConstraintMeasurePolicy INSTANCE = new ConstraintMeasurePolicy();

    @Override // androidx.compose.ui.layout.MeasurePolicy
    public final MeasureResult z2zz(MeasureScope measureScope, List list, long j) {
        return MeasureScope.Z5z(measureScope, Constraints.Z2Z2(j), Constraints.Z55Z5(j), EmptyPlacement.instance);
    }
}
