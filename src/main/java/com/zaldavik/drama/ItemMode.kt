package com.zaldavik.drama

/** An item's mode, as EnumOrdinalMap's switch map numbers it. */
enum class ItemMode {
    PRIMARY,
}
