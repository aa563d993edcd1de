package com.zaldavik.drama

/** An element of the tree's SVG document model that holds child elements. */
interface ItemOwner {
    fun getChildren(): List<*>
}
