package com.zaldavik.drama

import androidx.compose.ui.layout.Placeable

class PlacementBlock(
    private val mode: Int,
    private val placeable: Placeable
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        when (mode) {
            0 -> Placeable.PlacementScope.zZ5Z2(scope, placeable, 0, 0)
            else -> Placeable.PlacementScope.Z522Z(scope, placeable, 0, 0)
        }
    }
}
