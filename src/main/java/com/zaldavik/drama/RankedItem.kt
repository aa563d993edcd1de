package com.zaldavik.drama

/** Something listed by rank; SortComparator2 kind 13 orders by [rank], lowest first. */
interface RankedItem {
    val rank: Int
}
