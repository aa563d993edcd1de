package com.zaldavik.drama

/** What the continue-watching widget shows: the drama's key, cover, title and episode line. */
data class WidgetItem(
    val id: String,
    val imageUrl: String,
    val title: String,
    val subtitle: String
)
