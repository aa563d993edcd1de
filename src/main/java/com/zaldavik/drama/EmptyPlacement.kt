package com.zaldavik.drama

import androidx.compose.ui.layout.Placeable

/** Placement block of a layout that has no children to place. */
class EmptyPlacement : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) = Unit

    companion object {
        @JvmField
        val instance = EmptyPlacement()
    }
}
