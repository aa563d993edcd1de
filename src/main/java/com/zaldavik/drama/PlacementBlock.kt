/*
 * Places one Placeable at the origin. Mode 0 uses place, which ignores layout direction, and any
 * other mode uses placeRelative, which mirrors x in right-to-left layouts.
 */
package com.zaldavik.drama

import androidx.compose.ui.layout.Placeable

class PlacementBlock(
    private val mode: Int,
    private val placeable: Placeable
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        when (mode) {
            0 -> with(scope) { placeable.place(0, 0) }
            else -> with(scope) { placeable.placeRelative(0, 0) }
        }
    }
}
