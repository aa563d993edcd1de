package com.zaldavik.drama

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

class ConstraintMeasurePolicy : MeasurePolicy {
    companion object {
        @JvmField
        val INSTANCE = ConstraintMeasurePolicy()
    }

    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        return layout(constraints.minWidth, constraints.minHeight, placementBlock = EmptyPlacement.instance)
    }
}
