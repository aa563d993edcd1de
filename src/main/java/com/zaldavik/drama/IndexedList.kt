package com.zaldavik.drama

/** A [list] with its rank ([sortOrder]): style rules are kept in that order (HeaderBuilder.addLine). */
class IndexedList(@JvmField val list: List<*>, @JvmField val sortOrder: Int)
