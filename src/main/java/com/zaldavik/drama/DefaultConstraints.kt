package com.zaldavik.drama

import androidx.compose.ui.unit.Constraints

abstract class DefaultConstraints {
    companion object {
        const val ZERO_INT = 0

        val ZERO_CONSTRAINTS: Constraints = Constraints.fixed(0, 0)
    }
}
