package com.zaldavik.drama

/** An element of the tree's SVG document model as its selector filters ([NodeFilter]) test it: its [parent] container. */
abstract class EvaluationContext {
    @JvmField
    var parent: ItemOwner? = null
}
