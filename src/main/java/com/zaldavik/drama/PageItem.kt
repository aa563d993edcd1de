package com.zaldavik.drama

/** A page of the episode picker: the episodes from [first] to [second]. */
class PageItem(val first: Int, val second: Int) : ListItem()
