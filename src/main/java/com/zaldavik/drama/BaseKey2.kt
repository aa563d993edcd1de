package com.zaldavik.drama

/** The base of the keyed list items ([CacheKey2]). */
abstract class BaseKey2 : ListItem()
