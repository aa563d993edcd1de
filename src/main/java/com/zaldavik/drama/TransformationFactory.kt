package com.zaldavik.drama

/** How a loaded image replaces the placeholder; DEFAULT swaps it in at once. */
enum class TransformationFactory {
    DEFAULT,
}
