package com.zaldavik.drama

/** The base of an item holder ([BaseItemHolder] adds the item's data). */
abstract class HolderBase
