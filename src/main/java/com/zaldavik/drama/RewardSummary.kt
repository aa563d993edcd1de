package com.zaldavik.drama

/** The dramas of the curated list pages are [DramaSummary] items. */
typealias RewardSummary = DramaSummary
