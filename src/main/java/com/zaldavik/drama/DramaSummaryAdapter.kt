package com.zaldavik.drama

/** The list screen's drama rows are the rows of [TagChipAdapter] (cover, title, description, tags). */
typealias DramaSummaryAdapter = TagChipAdapter
