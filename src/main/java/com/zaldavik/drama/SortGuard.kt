package com.zaldavik.drama

/** The key under which the crash shield records failures of the list sorting ([SortComparator]). */
object SortGuard
