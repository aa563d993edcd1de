package com.zaldavik.drama

/** What a list footer ([CellAdapter.setState]) is told to show after a tap: [FIRST] the load starting again. */
enum class ActionState {
    FIRST
}
