package com.zaldavik.drama

/** The ten kinds of entry a switch over [EntryKindSwitchMap] tells apart; the tree names none of them. */
enum class EntryKind {
    KIND_0,
    KIND_1,
    KIND_2,
    KIND_3,
    KIND_4,
    KIND_5,
    KIND_6,
    KIND_7,
    KIND_8,
    KIND_9,
}
