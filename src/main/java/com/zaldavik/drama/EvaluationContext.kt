package com.zaldavik.drama

/**
 * An element of the tree's SVG document model as its selector filters ([NodeFilter]) test it and SvgRenderer looks
 * it up: its [parent] container and its [id].
 */
abstract class EvaluationContext : AbstractItem() {
    @JvmField
    var parent: ItemOwner? = null

    @JvmField
    var id: String? = null
}
