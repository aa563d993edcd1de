package com.zaldavik.drama

/** What a recall widget shows of one drama: its cover reference [id], cover [image], [title] and [subtitle]. */
class WidgetData(
    val id: String,
    val image: String,
    val title: String,
    val subtitle: String,
)
