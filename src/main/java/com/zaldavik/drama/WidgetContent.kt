package com.zaldavik.drama

/** What a drama widget shows: the cover (and its resolved url), the phrase and the remaining-episodes text. */
class WidgetContent(
    val coverUrl: String?,
    val resolvedCover: String?,
    val phrase: String,
    val remainingText: String
)
