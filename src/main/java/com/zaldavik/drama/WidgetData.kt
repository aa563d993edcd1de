package com.zaldavik.drama

/** What the recommended-drama widget shows: the drama's key, cover, title and description. */
data class WidgetData(
    val id: String,
    val image: String,
    val title: String,
    val subtitle: String
)
