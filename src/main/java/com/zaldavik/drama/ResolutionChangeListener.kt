package com.zaldavik.drama

/** Told the quality the user picked in the [SelectionBottomSheet]. */
fun interface ResolutionChangeListener {
    fun onResolutionChanged(option: QualityOption)
}
