package com.zaldavik.drama

/** Told what became of a shown full-screen ad (shown, clicked, rewarded, closed...). */
typealias AdEventCallback = (AdResults) -> Unit
