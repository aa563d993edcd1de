package com.zaldavik.drama

/**
 * The lazy-value factory FeedViewModel builds its values with: the same selector-picked factory
 * as [SwitchProvider] (16: the language-bound cache key, 17: the feed loader, 18: the collector).
 */
typealias ValueFactory = SwitchProvider
