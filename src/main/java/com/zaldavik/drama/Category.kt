package com.zaldavik.drama

/**
 * How far a drama has been watched, from [Mapper.classifyRatio]: the widgets pick their phrase by it,
 * and the declaration order is the sort rank.
 */
enum class Category {
    HIGH,
    MEDIUM,
    LOW,
    NONE
}
